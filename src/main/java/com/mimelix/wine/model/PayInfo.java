/*
 * Holds a parsed pay reply as plain getters and setters with no logic. Only data carries content,
 * as one nested bean with the order string. Every value, isok and info included, is a String or an
 * untyped Object, so callers compare and parse them themselves.
 */
package com.mimelix.wine.model;

/**
 * Alipay order reply: data.orderInfo is the signed order string handed to the Alipay SDK.
 */
public class PayInfo {

    private String isok;
    private String info;
    /**
     * Null until set, so getData().getOrderInfo() needs a null check when a reply has no data.
     */
    private DataBean data;
    /**
     * Kept as an untyped Object because this reply leaves datas unshaped; nothing in this bean
     * reads it.
     */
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

        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
