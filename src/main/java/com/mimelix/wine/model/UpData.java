/*
 * Models a reply whose payload is a list in data, each entry a download string and a version
 * string. A caller reading data.get(0) must first check that the list is non-null and non-empty,
 * because nothing here supplies a default.
 */
package com.mimelix.wine.model;

import java.util.List;

/**
 * Reply of Update. Here data is a list; the first entry names the new version and its APK.
 */
public class UpData {

    private String isok;
    private String info;
    private List<DataBean> data;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
         * Stored as given; this bean does not check that it is a usable address.
         */
        private String Download;
        /**
         * A String, so compare versions only after parsing: as text "10" sorts before "9".
         */
        private String V_Number;

        public String getDownload() {
            return Download;
        }

        public void setDownload(String Download) {
            this.Download = Download;
        }

        public String getV_Number() {
            return V_Number;
        }

        public void setV_Number(String V_Number) {
            this.V_Number = V_Number;
        }
    }
}
