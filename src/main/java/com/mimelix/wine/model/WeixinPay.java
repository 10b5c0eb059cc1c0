/*
 * Models a reply whose data object holds six strings: app id, partner id, prepay id, nonce,
 * timestamp and sign. The bean passes them through untouched, and the caller copies each into the
 * pay request it builds. Trimming, reformatting or converting any of them before that step can
 * leave them out of step with the sign.
 */
package com.mimelix.wine.model;

/**
 * Reply of WxPay: the pre-pay parameters handed to the WeChat client.
 */
public class WeixinPay {

    private String isok;
    private String info;
    /**
     * Null if the reply lacks data, so check it before reading any pay field.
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

        private String appid;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Stays a String as the reply gave it; turning it into a number and back could change how
         * it is written.
         */
        private String timestamp;
        /**
         * Kept verbatim; it matches only the exact values it was computed over, so those values
         * must reach the pay call unedited.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
