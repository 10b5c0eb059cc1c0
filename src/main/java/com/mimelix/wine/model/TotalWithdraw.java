/*
 * Models a reply with its rows in datas, each row a type, a date and an amount held as strings,
 * while data stays an untyped Object. It has the same shape as the points-history bean, but its
 * row fields carry the HJA_ prefix, so code that handles both lists cannot share one row type.
 */
package com.mimelix.wine.model;

import java.util.List;

/**
 * Reply of Atm_History: past withdrawals.
 */
public class TotalWithdraw {

    private String isok;
    private String info;
    private Object data;
    /**
     * Null if the reply had no rows, so guard before looping.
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

        private String HJA_Type;
        private String HJA_Date;
        /**
         * The amount is kept exactly as the reply wrote it; convert it before adding rows, because
         * string + would concatenate "5" and "3" into "53".
         */
        private String HJA_Integral;

        public String getHJA_Type() {
            return HJA_Type;
        }

        public void setHJA_Type(String HJA_Type) {
            this.HJA_Type = HJA_Type;
        }

        public String getHJA_Date() {
            return HJA_Date;
        }

        public void setHJA_Date(String HJA_Date) {
            this.HJA_Date = HJA_Date;
        }

        public String getHJA_Integral() {
            return HJA_Integral;
        }

        public void setHJA_Integral(String HJA_Integral) {
            this.HJA_Integral = HJA_Integral;
        }
    }
}
