/*
 * Models a paged response that wraps a list of records, each record holding its own list of line
 * items, so data runs from the outer datas list through DatasBean into DetailBean. Every value,
 * including counts by name, is held as a String, and none is parsed or checked here, so callers
 * must convert values and handle null themselves. The classes have no logic beyond getters and
 * setters. The list getters hand back the stored list itself, so changes made through them alter
 * this object's state.
 */
package com.mimelix.wine.model;

import java.util.List;

public class OrderDetail {

    /**
     * Raw text that nothing in this class interprets, so any test of its value lives with the
     * caller.
     */
    private String isok;
    private String info;
    /**
     * Typed as Object, so callers must cast it or check its runtime type; the record list with a
     * concrete element type is datas.
     */
    private Object data;
    private String type;
    /**
     * Held as text, so any numeric use needs parsing; for example "3" goes through
     * Integer.parseInt to give 3, and that call throws NumberFormatException on null or
     * non-numeric text.
     */
    private String pagecount;
    /**
     * Null until setDatas is called; nothing here substitutes an empty list, so iterating it
     * unchecked can throw NullPointerException.
     */
    private List<DatasBean> datas;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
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
     * Returns the stored reference rather than a copy, so adding or removing entries through it
     * changes this object.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One entry of the datas list; it is static, so it can be created without an enclosing
     * OrderDetail instance.
     */
    public static class DatasBean {

        /**
         * DetailBean declares a field with the same name, HO_ID; nothing here keeps the two in
         * step, so a line item's value can differ from the record that holds it.
         */
        private String HO_ID;
        private String HO_Code;
        private String HO_Date;
        private String HO_State;
        private String HO_Note;
        private String HO_Ymoney;
        private String HO_Firstcount;
        private String HP_ID;
        private String HO_Type;
        /**
         * The HA_ fields sit flat inside the record rather than in a nested type of their own, so
         * they are read one getter at a time.
         */
        private String HA_ID;
        private String HA_Username;
        private String HA_Usertel;
        private String HA_Province;
        private String HA_City;
        private String HA_District;
        private String HA_Address;
        private String HO_Integral;
        /**
         * Capitalised field name paired with getDetail and setDetail; it is null until set, and
         * like datas its getter exposes the live list.
         */
        private List<DetailBean> Detail;

        public String getHO_ID() {
            return HO_ID;
        }

        public void setHO_ID(String HO_ID) {
            this.HO_ID = HO_ID;
        }

        public String getHO_Code() {
            return HO_Code;
        }

        public void setHO_Code(String HO_Code) {
            this.HO_Code = HO_Code;
        }

        public String getHO_Date() {
            return HO_Date;
        }

        public void setHO_Date(String HO_Date) {
            this.HO_Date = HO_Date;
        }

        public String getHO_State() {
            return HO_State;
        }

        public void setHO_State(String HO_State) {
            this.HO_State = HO_State;
        }

        public String getHO_Note() {
            return HO_Note;
        }

        public void setHO_Note(String HO_Note) {
            this.HO_Note = HO_Note;
        }

        public String getHO_Ymoney() {
            return HO_Ymoney;
        }

        public void setHO_Ymoney(String HO_Ymoney) {
            this.HO_Ymoney = HO_Ymoney;
        }

        public String getHO_Firstcount() {
            return HO_Firstcount;
        }

        public void setHO_Firstcount(String HO_Firstcount) {
            this.HO_Firstcount = HO_Firstcount;
        }

        public String getHP_ID() {
            return HP_ID;
        }

        public void setHP_ID(String HP_ID) {
            this.HP_ID = HP_ID;
        }

        public String getHO_Type() {
            return HO_Type;
        }

        public void setHO_Type(String HO_Type) {
            this.HO_Type = HO_Type;
        }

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

        public String getHO_Integral() {
            return HO_Integral;
        }

        public void setHO_Integral(String HO_Integral) {
            this.HO_Integral = HO_Integral;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        public void setDetail(List<DetailBean> Detail) {
            this.Detail = Detail;
        }

        /**
         * Line item nested two levels down; it is static, so it can be built without any enclosing
         * DatasBean.
         */
        public static class DetailBean {

            private String HOS_ID;
            private String HO_ID;
            private String HJP_ID;
            private String HOS_Name;
            private String HOS_Code;
            private String HOS_Price;
            private String HOS_Firstcount;
            /**
             * Unlike the other fields, this name is lower case, which gives the accessors getImg
             * and setImg.
             */
            private String img;

            public String getHOS_ID() {
                return HOS_ID;
            }

            public void setHOS_ID(String HOS_ID) {
                this.HOS_ID = HOS_ID;
            }

            public String getHO_ID() {
                return HO_ID;
            }

            public void setHO_ID(String HO_ID) {
                this.HO_ID = HO_ID;
            }

            public String getHJP_ID() {
                return HJP_ID;
            }

            public void setHJP_ID(String HJP_ID) {
                this.HJP_ID = HJP_ID;
            }

            public String getHOS_Name() {
                return HOS_Name;
            }

            public void setHOS_Name(String HOS_Name) {
                this.HOS_Name = HOS_Name;
            }

            public String getHOS_Code() {
                return HOS_Code;
            }

            public void setHOS_Code(String HOS_Code) {
                this.HOS_Code = HOS_Code;
            }

            public String getHOS_Price() {
                return HOS_Price;
            }

            public void setHOS_Price(String HOS_Price) {
                this.HOS_Price = HOS_Price;
            }

            public String getHOS_Firstcount() {
                return HOS_Firstcount;
            }

            public void setHOS_Firstcount(String HOS_Firstcount) {
                this.HOS_Firstcount = HOS_Firstcount;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }

}
