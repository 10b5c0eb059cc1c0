/*
 * Gson target whose data object holds one score and one note, while datas is left untyped. The
 * flags and fields arrive as strings named after the reply's keys.
 */
package com.mimelix.wine.model;

/**
 * Reply of Order_Product_Comment: the user's existing rating of one order line.
 */
public class CommentResult {

    private String isok;
    private String info;
    /**
     * This is null if the reply carries no data object, so check it before reading the score or
     * note.
     */
    private DataBean data;
    private Object datas;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDatas() {
        return datas;
    }

    public void setDatas(Object datas) {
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

    public static class DataBean {

        /**
         * The score is text, so any numeric use has to parse it first, and a missing key leaves it
         * null.
         */
        private String HJC_Score;
        private String HJC_Note;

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
    }
}
