/*
 * Gson target shared by several advert-slot replies. datas lists the slot entries, each with an
 * image, a type, a product id and a note, all as strings. A change here alters parsing for every
 * slot that uses this class.
 */
package com.mimelix.wine.model;

import java.util.List;

/**
 * Advert slot pictures: the reply of Advertise_SYLB, _SYZS, _YPZS, _XPZS and _LHZS.
 */
public class HomeBanner {

    private String isok;
    private String info;
    private Object data;
    /**
     * This is null when the reply lacks a datas key, so treat that case as an empty list.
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

        private String HAS_Image;
        private String HAS_Type;
        /**
         * Kept as text, so it can go into a String-based event such as GoodsIdEvent without
         * conversion.
         */
        private String HAS_ProductID;
        private String HAS_Note;

        public String getHAS_Image() {
            return HAS_Image;
        }

        public void setHAS_Image(String HAS_Image) {
            this.HAS_Image = HAS_Image;
        }

        public String getHAS_Type() {
            return HAS_Type;
        }

        public void setHAS_Type(String HAS_Type) {
            this.HAS_Type = HAS_Type;
        }

        public String getHAS_ProductID() {
            return HAS_ProductID;
        }

        public void setHAS_ProductID(String HAS_ProductID) {
            this.HAS_ProductID = HAS_ProductID;
        }

        public String getHAS_Note() {
            return HAS_Note;
        }

        public void setHAS_Note(String HAS_Note) {
            this.HAS_Note = HAS_Note;
        }
    }
}
