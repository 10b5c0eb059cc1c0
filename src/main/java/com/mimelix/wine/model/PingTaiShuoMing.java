/*
 * Carries a parsed reply whose data is a list of entries, each a name, a note and an image string.
 * It is a passive bean: setters store and getters return the same reference. No field is checked
 * or defaulted, so a missing list stays null rather than empty.
 */
package com.mimelix.wine.model;

import java.util.List;

/**
 * Reply of Advertise_GGFL: one info page per type; here data is a list.
 */
public class PingTaiShuoMing {

    private String isok;
    private String info;
    /**
     * May be null or empty, so code that reads data.get(0) must check the size first.
     */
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

    /**
     * One entry of data: three strings, none defaulted.
     */
    public static class DataBean {

        private String HA_Name;
        private String HAS_Note;
        /**
         * The image reference is kept as a plain string; nothing here loads it or checks its form.
         */
        private String HAS_Image;

        public String getHA_Name() {
            return HA_Name;
        }

        public void setHA_Name(String HA_Name) {
            this.HA_Name = HA_Name;
        }

        public String getHAS_Note() {
            return HAS_Note;
        }

        public void setHAS_Note(String HAS_Note) {
            this.HAS_Note = HAS_Note;
        }

        public String getHAS_Image() {
            return HAS_Image;
        }

        public void setHAS_Image(String HAS_Image) {
            this.HAS_Image = HAS_Image;
        }
    }
}
