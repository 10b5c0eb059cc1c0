/*
 * Gson target for a comment page. datas lists the comments, each with a score, note, date, HP_Name
 * and HP_Image, and data stays untyped. Every value is kept as a string under a name equal to its
 * reply key.
 */
package com.mimelix.wine.model;

import java.util.List;

/**
 * Reply of Product_Comment: one page of a product's comments.
 */
public class GoodsComment {

    private String isok;
    private String info;
    private Object data;
    private List<DatasBean> datas;
    private String type;
    /**
     * pagecount arrives as text, so paging code has to parse it before comparing it with a page
     * number.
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

        private String HJC_Score;
        private String HJC_Note;
        /**
         * The date is kept as the server's text, with no parsing or time zone applied.
         */
        private String HJC_Date;
        private String HP_Name;
        /**
         * HP_Image is a plain string, and nothing here checks that it holds a loadable address.
         */
        private String HP_Image;

        public String getHJC_Score() {
            return HJC_Score;
        }

        public void setHJC_Score(String HJC_Score) {
            this.HJC_Score = HJC_Score;
        }

        public String getHJC_Note() {
            return HJC_Note;
        }

        public void setHJC_Note(String HJC_Note) {
            this.HJC_Note = HJC_Note;
        }

        public String getHJC_Date() {
            return HJC_Date;
        }

        public void setHJC_Date(String HJC_Date) {
            this.HJC_Date = HJC_Date;
        }

        public String getHP_Name() {
            return HP_Name;
        }

        public void setHP_Name(String HP_Name) {
            this.HP_Name = HP_Name;
        }

        public String getHP_Image() {
            return HP_Image;
        }

        public void setHP_Image(String HP_Image) {
            this.HP_Image = HP_Image;
        }
    }
}
