/*
 * Holds an envelope whose datas slot carries a List of DatasBean entries with twelve String fields
 * each, while data stays an untyped Object. Values enter only through the setters and come back
 * unchanged from the getters. The class does no parsing, totalling or validation of its own.
 */
package com.mimelix.wine.model;

import java.util.List;

public class CartCheck {

    private Object data;
    /**
     * Stored by reference, so a caller that edits the returned list edits this object; the field
     * is null rather than empty before setDatas.
     */
    private List<DatasBean> datas;
    private String info;
    /**
     * Text, not a boolean, so callers compare it as a String.
     */
    private String isok;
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

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Static nested so entries can exist without a CartCheck; besides its HCS_ fields it carries
     * HC_ID, HJP_ID, HP_ID and HJPI_Image, names that also occur in other beans of this package.
     */
    public static class DatasBean {

        private String HCS_ID;
        private String HC_ID;
        private String HJP_ID;
        private String HCS_Name;
        private String HCS_Code;
        /**
         * Kept as raw text; no date format is imposed or checked.
         */
        private String HCS_Date;
        /**
         * HCS_Price, HCS_Firstcount and HCS_Money are all Strings, so any product or sum of them
         * must be parsed first; no relation between them is enforced here, and mismatched values
         * are kept as given.
         */
        private String HCS_Price;
        private String HCS_Firstcount;
        private String HCS_Money;
        /**
         * Also a String; parsing, if needed, is the caller's job.
         */
        private String HCS_Integral;
        private String HP_ID;
        private String HJPI_Image;

        public String getHCS_ID() {
            return HCS_ID;
        }

        public void setHCS_ID(String HCS_ID) {
            this.HCS_ID = HCS_ID;
        }

        public String getHC_ID() {
            return HC_ID;
        }

        public void setHC_ID(String HC_ID) {
            this.HC_ID = HC_ID;
        }

        public String getHJP_ID() {
            return HJP_ID;
        }

        public void setHJP_ID(String HJP_ID) {
            this.HJP_ID = HJP_ID;
        }

        public String getHCS_Name() {
            return HCS_Name;
        }

        public void setHCS_Name(String HCS_Name) {
            this.HCS_Name = HCS_Name;
        }

        public String getHCS_Code() {
            return HCS_Code;
        }

        public void setHCS_Code(String HCS_Code) {
            this.HCS_Code = HCS_Code;
        }

        public String getHCS_Date() {
            return HCS_Date;
        }

        public void setHCS_Date(String HCS_Date) {
            this.HCS_Date = HCS_Date;
        }

        public String getHCS_Price() {
            return HCS_Price;
        }

        public void setHCS_Price(String HCS_Price) {
            this.HCS_Price = HCS_Price;
        }

        public String getHCS_Firstcount() {
            return HCS_Firstcount;
        }

        public void setHCS_Firstcount(String HCS_Firstcount) {
            this.HCS_Firstcount = HCS_Firstcount;
        }

        public String getHCS_Money() {
            return HCS_Money;
        }

        public void setHCS_Money(String HCS_Money) {
            this.HCS_Money = HCS_Money;
        }

        public String getHCS_Integral() {
            return HCS_Integral;
        }

        public void setHCS_Integral(String HCS_Integral) {
            this.HCS_Integral = HCS_Integral;
        }

        public String getHP_ID() {
            return HP_ID;
        }

        public void setHP_ID(String HP_ID) {
            this.HP_ID = HP_ID;
        }

        public String getHJPI_Image() {
            return HJPI_Image;
        }

        public void setHJPI_Image(String HJPI_Image) {
            this.HJPI_Image = HJPI_Image;
        }
    }
}
