/*
 * Holds an envelope that carries a List of DatasBean entries in datas, each describing one record
 * through twelve String fields, with data left as an untyped Object. The class only stores what
 * its setters receive: no field is parsed, checked or copied. Each getter returns the stored
 * reference unchanged, which is null until set.
 */
package com.mimelix.wine.model;

import java.util.List;

public class Adver_YPTJ {

    private Object data;
    /**
     * Null until setDatas is called, so callers that iterate it need to handle that case as well
     * as an empty list.
     */
    private List<DatasBean> datas;
    private String info;
    private String isok;
    private String pagecount;
    /**
     * The same six top-level fields are declared by Address, AddressList, CartCheck, Collection,
     * DefaultAddress and GoodsDetails; only the types given to data and datas differ between them.
     */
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
     * Static nested so it can be instantiated on its own; its first seven fields, HJP_ID through
     * HJPI_Image, also appear in the same order in Collection.DatasBean, though the two types are
     * unrelated.
     */
    public static class DatasBean {

        private String HJP_ID;
        private String HJP_Code;
        private String HJP_Name;
        private String HJP_Colours;
        private String HJP_Year;
        /**
         * Held as a String like every other field, so arithmetic on it needs parsing by the
         * caller, which throws on null or non-numeric text.
         */
        private String HJP_LPrice;
        private String HJPI_Image;
        /**
         * The only field here with the HA_ prefix; it sits alongside the HJP_ fields in the same
         * bean.
         */
        private String HA_Type;
        private String HJP_Origin;
        private String HJP_NetContent;
        private String HJP_Alcohol;
        private String HJP_Collocation;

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

        public String getHJP_Origin() {
            return HJP_Origin;
        }

        public void setHJP_Origin(String HJP_Origin) {
            this.HJP_Origin = HJP_Origin;
        }

        public String getHJP_NetContent() {
            return HJP_NetContent;
        }

        public void setHJP_NetContent(String HJP_NetContent) {
            this.HJP_NetContent = HJP_NetContent;
        }

        public String getHJP_Alcohol() {
            return HJP_Alcohol;
        }

        public void setHJP_Alcohol(String HJP_Alcohol) {
            this.HJP_Alcohol = HJP_Alcohol;
        }

        public String getHJP_Collocation() {
            return HJP_Collocation;
        }

        public void setHJP_Collocation(String HJP_Collocation) {
            this.HJP_Collocation = HJP_Collocation;
        }
    }
}
