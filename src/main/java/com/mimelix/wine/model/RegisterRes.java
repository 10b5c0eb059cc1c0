/*
 * Holds a response whose single result is a typed Data object, while datas here is only a String,
 * unlike the list-bearing responses beside it. All fields are plain text behind getters and
 * setters with no checks. Each may be null until assigned, and callers must parse anything
 * numeric.
 */
package com.mimelix.wine.model;

public class RegisterRes {

    private String isok;
    private String info;
    /**
     * Typed as the nested Data class, so no cast is needed; compare UserInfo, whose data is a
     * DataBean with an overlapping but different set of fields.
     */
    private Data data;
    /**
     * A String here rather than a list, so code written against another response's list-typed
     * datas will not compile against this class.
     */
    private String datas;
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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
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
     * Static nested class, so it exists independently of any RegisterRes. It shares the fields
     * HP_ID through HP_Image with UserInfo.DataBean but adds HP_IsQD and HP_TsID.
     */
    public static class Data {

        private String HP_ID;
        private String HP_Code;
        private String HP_Role;
        private String HP_Name;
        private String HP_Tel;
        private String HP_Image;
        private String HP_IsQD;
        private String HP_TsID;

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

        public String getHP_IsQD() {
            return HP_IsQD;
        }

        public void setHP_IsQD(String HP_IsQD) {
            this.HP_IsQD = HP_IsQD;
        }

        public String getHP_TsID() {
            return HP_TsID;
        }

        public void setHP_TsID(String HP_TsID) {
            this.HP_TsID = HP_TsID;
        }
    }
}
