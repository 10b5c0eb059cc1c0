/*
 * Holds one envelope whose data slot carries a single DataBean of nine String fields, while datas
 * is left as an untyped Object. Every field starts null and is filled only through the setters.
 * Nothing is validated, converted or copied, so each getter hands back exactly the reference last
 * set. The isok and pagecount values are Strings, so callers compare or parse them themselves.
 */
package com.mimelix.wine.model;

public class Address {

    /**
     * Typed as DataBean here, unlike the list-shaped classes in this package where data is Object
     * and datas carries the typed beans; stays null until setData is called.
     */
    private DataBean data;
    private Object datas;
    private String info;
    private String isok;
    /**
     * Kept as text, so turning it into a number is left to the caller, and a null or non-numeric
     * value would fail there rather than here.
     */
    private String pagecount;
    private String type;

    public String getIsok() {
        return isok;
    }

    public void setIsok(String isok) {
        this.isok = isok;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDatas() {
        return datas;
    }

    public void setDatas(Object datas) {
        this.datas = datas;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPagecount() {
        return pagecount;
    }

    public void setPagecount(String pagecount) {
        this.pagecount = pagecount;
    }

    /**
     * Declared static so it can be created without an outer Address instance; its nine fields
     * match AddressList.DatasBean and DefaultAddress.DataBean name for name, but the three are
     * distinct types and not interchangeable.
     */
    public static class DataBean {

        private String HA_ID;
        private String HA_Username;
        private String HA_Usertel;
        private String HA_Province;
        private String HA_City;
        private String HA_District;
        private String HA_Address;
        private String HA_Istrue;
        private String HP_ID;

        public String getHA_ID() {
            return HA_ID;
        }

        public void setHA_ID(String HA_ID) {
            this.HA_ID = HA_ID;
        }

        public String getHA_Username() {
            return HA_Username;
        }

        public void setHA_Username(String HA_Username) {
            this.HA_Username = HA_Username;
        }

        public String getHA_Usertel() {
            return HA_Usertel;
        }

        public void setHA_Usertel(String HA_Usertel) {
            this.HA_Usertel = HA_Usertel;
        }

        public String getHA_Province() {
            return HA_Province;
        }

        public void setHA_Province(String HA_Province) {
            this.HA_Province = HA_Province;
        }

        public String getHA_City() {
            return HA_City;
        }

        public void setHA_City(String HA_City) {
            this.HA_City = HA_City;
        }

        public String getHA_District() {
            return HA_District;
        }

        public void setHA_District(String HA_District) {
            this.HA_District = HA_District;
        }

        public String getHA_Address() {
            return HA_Address;
        }

        public void setHA_Address(String HA_Address) {
            this.HA_Address = HA_Address;
        }

        public String getHA_Istrue() {
            return HA_Istrue;
        }

        public void setHA_Istrue(String HA_Istrue) {
            this.HA_Istrue = HA_Istrue;
        }

        public String getHP_ID() {
            return HP_ID;
        }

        public void setHP_ID(String HP_ID) {
            this.HP_ID = HP_ID;
        }
    }
}
