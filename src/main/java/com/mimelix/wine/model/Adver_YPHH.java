/*
 * Gson target for a featured-product reply. It holds a status flag, a message, an untyped data
 * slot and a product list in datas, and each product carries its own picture list. Field names
 * match the reply's JSON keys exactly, including case, because none has a serialized-name mapping.
 */
package com.mimelix.wine.model;

import java.util.List;

/**
 * Reply of Advertise_YPHH: the featured product, with at least four pictures in Img.
 */
public class Adver_YPHH {

    /**
     * The status is text. Code in this document tests such flags with "true".equals, so any other
     * value, or null, counts as failure.
     */
    private String isok;
    private String info;
    /**
     * This is declared Object, so Gson fills it with generic maps, lists or primitives rather than
     * a typed bean.
     */
    private Object data;
    /**
     * This is null when the reply has no datas key, so check it before iterating.
     */
    private List<DatasBean> datas;
    private String type;
    /**
     * Kept as text; nothing here parses it into a number.
     */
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
         * Price, year and alcohol are strings as well, so they are shown exactly as sent, with no
         * numeric formatting.
         */
        private String HJP_ID;
        private String HJP_Name;
        private String HJP_LPrice;
        private String HJP_Year;
        private String HJP_Origin;
        private String HJP_Alcohol;
        private String HJP_Colours;
        /**
         * The capitalised name matches the Img key; renaming the field would leave it null after
         * parsing.
         */
        private List<ImgBean> Img;

        public String getHJP_ID() {
            return HJP_ID;
        }

        public void setHJP_ID(String HJP_ID) {
            this.HJP_ID = HJP_ID;
        }

        public String getHJP_Name() {
            return HJP_Name;
        }

        public void setHJP_Name(String HJP_Name) {
            this.HJP_Name = HJP_Name;
        }

        public String getHJP_LPrice() {
            return HJP_LPrice;
        }

        public void setHJP_LPrice(String HJP_LPrice) {
            this.HJP_LPrice = HJP_LPrice;
        }

        public String getHJP_Year() {
            return HJP_Year;
        }

        public void setHJP_Year(String HJP_Year) {
            this.HJP_Year = HJP_Year;
        }

        public String getHJP_Origin() {
            return HJP_Origin;
        }

        public void setHJP_Origin(String HJP_Origin) {
            this.HJP_Origin = HJP_Origin;
        }

        public String getHJP_Alcohol() {
            return HJP_Alcohol;
        }

        public void setHJP_Alcohol(String HJP_Alcohol) {
            this.HJP_Alcohol = HJP_Alcohol;
        }

        public String getHJP_Colours() {
            return HJP_Colours;
        }

        public void setHJP_Colours(String HJP_Colours) {
            this.HJP_Colours = HJP_Colours;
        }

        public List<ImgBean> getImg() {
            return Img;
        }

        public void setImg(List<ImgBean> Img) {
            this.Img = Img;
        }

        public static class ImgBean {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
