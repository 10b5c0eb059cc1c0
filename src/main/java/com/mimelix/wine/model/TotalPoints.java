/*
 * Models a reply whose list sits in datas rather than data, the reverse of the object-style reply
 * beans; data is left as an untyped Object. Each DatasBean row gives a type, a date, a code and an
 * amount, all as strings, so sorting, summing or date handling must parse them first.
 */
package com.mimelix.wine.model;

import java.util.List;

/**
 * Reply of Integral_History: points earned and spent.
 */
public class TotalPoints {

    private String isok;
    private String info;
    /**
     * Untyped because this reply carries its rows in datas instead.
     */
    private Object data;
    /**
     * Null when the reply has no rows, so iterate only after a null check.
     */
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

        private String HJI_Type;
        /**
         * Kept as text; no date format is parsed or checked here.
         */
        private String Date;
        private String Code;
        /**
         * Also text, so the amount must be parsed before use; adding two rows as strings would
         * join them instead of summing.
         */
        private String HJI_Integral;

        public String getHJI_Type() {
            return HJI_Type;
        }

        public void setHJI_Type(String HJI_Type) {
            this.HJI_Type = HJI_Type;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getHJI_Integral() {
            return HJI_Integral;
        }

        public void setHJI_Integral(String HJI_Integral) {
            this.HJI_Integral = HJI_Integral;
        }
    }
}
