/*
 * Holds a response whose result is one typed DataBean while datas is left as Object, the reverse
 * of the list-bearing responses in this package. Fields are plain strings behind getters and
 * setters; they are unchecked and null until set, so callers must handle parsing and absent
 * values.
 */
package com.mimelix.wine.model;

public class UserInfo {

    private String isok;
    private String info;
    /**
     * Typed, so no cast is needed, but it is null when never assigned; check it before reading any
     * HP_ field.
     */
    private DataBean data;
    /**
     * Object-typed, so its runtime type is open; callers should test it with instanceof before
     * use.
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

    /**
     * Shares HP_ID, HP_Code, HP_Role, HP_Name, HP_Tel and HP_Image with RegisterRes.Data, lacks
     * HP_IsQD and HP_TsID, and adds the fields HP_Sex through HP_Note. The two are separate types,
     * so converting between them means copying field by field.
     */
    public static class DataBean {

        /**
         * Like every field here it is a String, so a numeric-looking value such as "42" must be
         * parsed before any arithmetic.
         */
        private String HP_ID;
        private String HP_Code;
        private String HP_Role;
        private String HP_Name;
        private String HP_Tel;
        private String HP_Image;
        private String HP_Sex;
        private String HP_RDate;
        private String HP_Mail;
        private String HP_QQ;
        private String HP_Note;

        public String getHP_ID() {
            return HP_ID;
        }

        public void setHP_ID(String HP_ID) {
            this.HP_ID = HP_ID;
        }

        public String getHP_Code() {
            return HP_Code;
        }

        public void setHP_Code(String HP_Code) {
            this.HP_Code = HP_Code;
        }

        public String getHP_Role() {
            return HP_Role;
        }

        public void setHP_Role(String HP_Role) {
            this.HP_Role = HP_Role;
        }

        public String getHP_Name() {
            return HP_Name;
        }

        public void setHP_Name(String HP_Name) {
            this.HP_Name = HP_Name;
        }

        public String getHP_Tel() {
            return HP_Tel;
        }

        public void setHP_Tel(String HP_Tel) {
            this.HP_Tel = HP_Tel;
        }

        public String getHP_Image() {
            return HP_Image;
        }

        public void setHP_Image(String HP_Image) {
            this.HP_Image = HP_Image;
        }

        public String getHP_Sex() {
            return HP_Sex;
        }

        public void setHP_Sex(String HP_Sex) {
            this.HP_Sex = HP_Sex;
        }

        public String getHP_RDate() {
            return HP_RDate;
        }

        public void setHP_RDate(String HP_RDate) {
            this.HP_RDate = HP_RDate;
        }

        public String getHP_Mail() {
            return HP_Mail;
        }

        public void setHP_Mail(String HP_Mail) {
            this.HP_Mail = HP_Mail;
        }

        public String getHP_QQ() {
            return HP_QQ;
        }

        public void setHP_QQ(String HP_QQ) {
            this.HP_QQ = HP_QQ;
        }

        public String getHP_Note() {
            return HP_Note;
        }

        public void setHP_Note(String HP_Note) {
            this.HP_Note = HP_Note;
        }
    }
}
