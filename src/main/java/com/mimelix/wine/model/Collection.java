/*
 * Holds an envelope whose datas slot carries a List of DatasBean entries, each pairing an HJC_ID
 * with seven fields named as in Adver_YPTJ.DatasBean; data is an untyped Object. Setters store
 * what they get and getters return it unchanged, with no checks.
 */
package com.mimelix.wine.model;

import java.util.List;

public class Collection {

    private Object data;
    /**
     * Null until set, and the same list instance is shared with whoever set or fetched it, so
     * outside edits show up here.
     */
    private List<DatasBean> datas;
    private String info;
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
     * Static nested so it can be built independently; it is a distinct type from
     * Adver_YPTJ.DatasBean, so converting between them means copying fields one by one.
     */
    public static class DatasBean {

        /**
         * The only field not shared with Adver_YPTJ.DatasBean, which has HJP_ID but no HJC_ID.
         */
        private String HJC_ID;
        private String HJP_ID;
        private String HJP_Code;
        private String HJP_Name;
        private String HJP_Colours;
        private String HJP_Year;
        /**
         * A String like the rest, so ordering or summing by it needs parsing first; comparing the
         * raw text would order "10" before "9".
         */
        private String HJP_LPrice;
        private String HJPI_Image;

        public String getHJC_ID() {
            return HJC_ID;
        }

        public void setHJC_ID(String HJC_ID) {
            this.HJC_ID = HJC_ID;
        }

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
    }
}
