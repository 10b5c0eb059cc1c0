/*
 * Describes a paged response whose datas list holds items, each a flat set of string fields with
 * no nested list. The outer fields mirror those of OrderDetail and SearchResult but belong to a
 * separate class, so an instance of one cannot stand in for another. The nested DatasBean likewise
 * shares field names with SearchResult.DatasBean yet is its own type.
 */
package com.mimelix.wine.model;

import java.util.List;

public class PresentBox {

    private String isok;
    private String info;
    /**
     * Object-typed, so consumers must cast it; the typed items arrive through datas.
     */
    private Object data;
    private String type;
    private String pagecount;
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
     * Returns the live list rather than a copy, and it is null until setDatas runs.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Its fields are a subset of those in SearchResult.DatasBean, plus HA_Type, which that class
     * lacks; copying between the two must be done field by field.
     */
    public static class DatasBean {

        private String HJP_ID;
        private String HJP_Code;
        private String HJP_Name;
        private String HJP_Colours;
        private String HJP_Year;
        /**
         * Stored as text, so numeric comparison or sorting needs parsing first, since string order
         * ranks "9" above "10".
         */
        private String HJP_LPrice;
        private String HJPI_Image;
        private String HA_Type;

        public String getHJP_ID() {
            return HJP_ID;
        }

        public void setHJP_ID(String HJP_ID) {
            this.HJP_ID = HJP_ID;
        }

        public String getHJP_Code() {
            return HJP_Code;
        }

        public void setHJP_Code(String HJP_Code) {
            this.HJP_Code = HJP_Code;
        }

        public String getHJP_Name() {
            return HJP_Name;
        }

        public void setHJP_Name(String HJP_Name) {
            this.HJP_Name = HJP_Name;
        }

        public String getHJP_Colours() {
            return HJP_Colours;
        }

        public void setHJP_Colours(String HJP_Colours) {
            this.HJP_Colours = HJP_Colours;
        }

        public String getHJP_Year() {
            return HJP_Year;
        }

        public void setHJP_Year(String HJP_Year) {
            this.HJP_Year = HJP_Year;
        }

        public String getHJP_LPrice() {
            return HJP_LPrice;
        }

        public void setHJP_LPrice(String HJP_LPrice) {
            this.HJP_LPrice = HJP_LPrice;
        }

        public String getHJPI_Image() {
            return HJPI_Image;
        }

        public void setHJPI_Image(String HJPI_Image) {
            this.HJPI_Image = HJPI_Image;
        }

        public String getHA_Type() {
            return HA_Type;
        }

        public void setHA_Type(String HA_Type) {
            this.HA_Type = HA_Type;
        }
    }
}
