/*
 * Gson target whose data holds one team record with four text fields, while datas is untyped. Two
 * different replies parse into this one class, so a field change here affects both of them.
 */
package com.mimelix.wine.model;

/**
 * Reply of Personal_Team and Personal_UpdateTeam: the team the user belongs to.
 */
public class Group {

    private String isok;
    private String info;
    /**
     * This is null when the reply has no data object, so guard it before calling its getters.
     */
    private DataBean data;
    private Object datas;
    private String type;
    private String pagecount;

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

    public static class DataBean {

        /**
         * HP_FMcode keeps its odd case because Gson matches it to the JSON key exactly;
         * normalising the name would leave it null after parsing.
         */
        private String HP_FMcode;
        private String HP_Company;
        private String HP_Name;
        private String HP_Tel;

        public String getHP_FMcode() {
            return HP_FMcode;
        }

        public void setHP_FMcode(String HP_FMcode) {
            this.HP_FMcode = HP_FMcode;
        }

        public String getHP_Company() {
            return HP_Company;
        }

        public void setHP_Company(String HP_Company) {
            this.HP_Company = HP_Company;
        }

        public String getHP_Name() {
            return HP_Name;
        }

        public void setHP_Name(String HP_Name) {
            this.HP_Name = HP_Name;
        }

        public String getHP_Tel() {
            return HP_Tel;
        }

        public void setHP_Tel(String HP_Tel) {
            this.HP_Tel = HP_Tel;
        }
    }
}
