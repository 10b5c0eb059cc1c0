/*
 * Gson target whose data wraps a single HO_ID string. datas is untyped, and isok, info, type and
 * pagecount are text, as in the other reply models.
 */
package com.mimelix.wine.model;

/**
 * Reply of Order_Cart_Add and Order_Product_Add: the new order's id.
 */
public class OrderID {

    private String isok;
    private String info;
    /**
     * This is null on a reply without a data object, so check getData before reading HO_ID.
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
         * Kept as text, the form that String-based order events such as HoIdCommentEvent take.
         */
        private String HO_ID;

        public String getHO_ID() {
            return HO_ID;
        }

        public void setHO_ID(String HO_ID) {
            this.HO_ID = HO_ID;
        }
    }
}
