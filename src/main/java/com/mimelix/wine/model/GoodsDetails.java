/*
 * Holds an envelope whose datas slot carries a List of DatasBean entries, each with fourteen
 * String fields plus two image lists, Img and Img1, made of ImgBean items that each hold one image
 * String; data stays an untyped Object. All state is set only through setters and read back
 * unchanged, without parsing or copying. Reaching an image means walking from the envelope to a
 * list entry, then to an image list, then to an ImgBean, and any of those links may be null.
 */
package com.mimelix.wine.model;

import java.util.List;

public class GoodsDetails {

    private Object data;
    /**
     * Null until setDatas is called; the list instance is shared, not copied.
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
     * Static nested so entries can be built without a GoodsDetails instance; it repeats several
     * HJP_ fields of Adver_YPTJ.DatasBean but is a separate type.
     */
    public static class DatasBean {

        private String HJP_ID;
        private String HJP_Code;
        private String HJP_Name;
        private String HJP_Alcohol;
        private String HJP_Collocation;
        private String HJP_NetContent;
        private String HJP_Colours;
        private String HJP_Year;
        private String HJP_LPrice;
        private String HJP_Note;
        /**
         * Raw text with no format enforced.
         */
        private String HJP_Date;
        /**
         * isFx and isSc are Strings, not booleans, so callers test them by text comparison; null
         * and unexpected text are not handled here.
         */
        private String isFx;
        /**
         * Also a String, so arithmetic on it requires parsing first.
         */
        private String FxMoney;
        private String isSc;
        /**
         * Both image lists share the ImgBean type but are independent fields: setting one never
         * touches the other, and either may be null or empty.
         */
        private List<ImgBean> Img;
        private List<ImgBean> Img1;

        public List<ImgBean> getImg1() {
            return Img1;
        }

        /**
         * The parameter is named img1 in lower case, so the plain assignment reaches the field
         * Img1 without needing this.
         */
        public void setImg1(List<ImgBean> img1) {
            Img1 = img1;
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

        public String getHJP_NetContent() {
            return HJP_NetContent;
        }

        public void setHJP_NetContent(String HJP_NetContent) {
            this.HJP_NetContent = HJP_NetContent;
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

        public String getHJP_Note() {
            return HJP_Note;
        }

        public void setHJP_Note(String HJP_Note) {
            this.HJP_Note = HJP_Note;
        }

        public String getHJP_Date() {
            return HJP_Date;
        }

        public void setHJP_Date(String HJP_Date) {
            this.HJP_Date = HJP_Date;
        }

        public String getIsFx() {
            return isFx;
        }

        public void setIsFx(String isFx) {
            this.isFx = isFx;
        }

        public String getFxMoney() {
            return FxMoney;
        }

        public void setFxMoney(String FxMoney) {
            this.FxMoney = FxMoney;
        }

        public String getIsSc() {
            return isSc;
        }

        public void setIsSc(String isSc) {
            this.isSc = isSc;
        }

        public List<ImgBean> getImg() {
            return Img;
        }

        public void setImg(List<ImgBean> Img) {
            this.Img = Img;
        }

        /**
         * Static nested two levels deep; it wraps a single image String, so each list element
         * holds exactly one value.
         */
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
