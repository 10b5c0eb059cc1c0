/*
 * Models a reply whose rows sit in datas, each a phone string, a role string and a Number string;
 * data is untyped and unused here. The bean only stores and returns values, so a missing list
 * reaches callers as null.
 */
package com.mimelix.wine.model;

import java.util.List;

/**
 * Reply of User_Count: the registration ticker rows.
 */
public class UserCount {

    private String isok;
    private String info;
    private Object data;
    private List<DatasBean> datas;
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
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

    public static class DatasBean {

        /**
         * Stored exactly as received; this bean does not alter the digits.
         */
        private String HP_Tel;
        private String HP_Role;
        /**
         * A String, so parse it before counting or comparing, since as text "10" sorts before "9".
         */
        private String Number;

        public String getHP_Tel() {
            return HP_Tel;
        }

        public void setHP_Tel(String HP_Tel) {
            this.HP_Tel = HP_Tel;
        }

        public String getHP_Role() {
            return HP_Role;
        }

        public void setHP_Role(String HP_Role) {
            this.HP_Role = HP_Role;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }
    }
}
