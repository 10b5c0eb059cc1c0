/*
 * Holds a flat list of records under datas beside the package's shared fields isok, info, data,
 * type and pagecount. Each DatasBean keeps ten Strings with plain accessors, and HOS_Money is
 * stored as given, not computed from HOS_Price or HOS_Firstcount.
 */
package com.mimelix.wine.model;

import java.util.List;

/**
 * 订单评价信息
 */
public class OrderComment {

    private String isok;
    private String info;
    /**
     * Typed Object, so a reader must test the stored value's runtime class before casting it.
     */
    private Object data;
    private String type;
    private String pagecount;
    private List<DatasBean> datas;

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

    /**
     * Returns the held list itself, not a copy, and null before setDatas runs, so iterate only
     * after a null check.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Its accessors appear in a different order from its fields (PJ before HJPI_Image), which has
     * no effect on behaviour.
     */
    public static class DatasBean {

        private String HOS_ID;
        private String HO_ID;
        private String HJP_ID;
        private String HOS_Name;
        private String HOS_Code;
        /**
         * HOS_Price, HOS_Firstcount and HOS_Money are all text, so arithmetic on them needs
         * parsing first; Double.parseDouble("9.5") gives 9.5, while a null or empty value throws.
         */
        private String HOS_Price;
        private String HOS_Firstcount;
        private String HOS_Money;
        private String HJPI_Image;
        /**
         * Has no default like every other field here, so a record whose PJ was never set returns
         * null from getPJ.
         */
        private String PJ;

        public String getHOS_ID() {
            return HOS_ID;
        }

        public void setHOS_ID(String HOS_ID) {
            this.HOS_ID = HOS_ID;
        }

        public String getHO_ID() {
            return HO_ID;
        }

        public void setHO_ID(String HO_ID) {
            this.HO_ID = HO_ID;
        }

        public String getHJP_ID() {
            return HJP_ID;
        }

        public void setHJP_ID(String HJP_ID) {
            this.HJP_ID = HJP_ID;
        }

        public String getHOS_Name() {
            return HOS_Name;
        }

        public void setHOS_Name(String HOS_Name) {
            this.HOS_Name = HOS_Name;
        }

        public String getHOS_Code() {
            return HOS_Code;
        }

        public void setHOS_Code(String HOS_Code) {
            this.HOS_Code = HOS_Code;
        }

        public String getHOS_Price() {
            return HOS_Price;
        }

        public void setHOS_Price(String HOS_Price) {
            this.HOS_Price = HOS_Price;
        }

        public String getHOS_Firstcount() {
            return HOS_Firstcount;
        }

        public void setHOS_Firstcount(String HOS_Firstcount) {
            this.HOS_Firstcount = HOS_Firstcount;
        }

        public String getHOS_Money() {
            return HOS_Money;
        }

        public void setHOS_Money(String HOS_Money) {
            this.HOS_Money = HOS_Money;
        }

        public String getPJ() {
            return PJ;
        }

        public void setPJ(String PJ) {
            this.PJ = PJ;
        }

        public String getHJPI_Image() {
            return HJPI_Image;
        }

        public void setHJPI_Image(String HJPI_Image) {
            this.HJPI_Image = HJPI_Image;
        }
    }
}
