/*
 * Holds a three-level tree of records beside five flat String fields: the top object keeps a list
 * of DatasBean, each DatasBean keeps the string yiji and a list of ErjiBean, each ErjiBean keeps
 * the string lb and a list of SanjiBean, and only SanjiBean carries per-item fields. Every class
 * is a plain holder whose getters return exactly what the matching setter last stored, so nothing
 * is validated, copied or computed here. A caller walking the tree must check datas, erji and
 * sanji for null at each level, since no field is initialised.
 */
package com.mimelix.wine.model;

import java.util.List;

public class GoodsTypeList {

    private String isok;
    private String info;
    /**
     * Typed Object, so whatever is stored keeps its own runtime class and a reader must check or
     * cast it before use.
     */
    private Object data;
    private String type;
    /**
     * Kept as text, so any paging arithmetic needs a parse by the caller, and that parse fails on
     * null or non-numeric text.
     */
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
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this object's tree.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Outer layer of the tree: pairs yiji with its list of ErjiBean, and both read as null on a
     * new instance until their setters run.
     */
    public static class DatasBean {
        private String yiji;
        private List<ErjiBean> erji;

        public String getYiji() {
            return yiji;
        }

        public void setYiji(String yiji) {
            this.yiji = yiji;
        }

        public List<ErjiBean> getErji() {
            return erji;
        }

        public void setErji(List<ErjiBean> erji) {
            this.erji = erji;
        }

        /**
         * Static nested, so it can be created without a DatasBean; it joins the tree only through
         * setErji, not through the class nesting.
         */
        public static class ErjiBean {
            private String lb;
            private List<SanjiBean> sanji;

            public String getLb() {
                return lb;
            }

            public void setLb(String lb) {
                this.lb = lb;
            }

            public List<SanjiBean> getSanji() {
                return sanji;
            }

            public void setSanji(List<SanjiBean> sanji) {
                this.sanji = sanji;
            }

            /**
             * Leaf layer and the only one with item fields; all eleven are Strings, so numeric use
             * of one such as HJP_LPrice needs parsing first, and plain String comparison puts "10"
             * before "9".
             */
            public static class SanjiBean {
                private String HPT_ID;
                private String HJP_ID;
                private String HJP_Code;
                private String HJP_Name;
                private String HJP_Alcohol;
                private String HJP_Collocation;
                private String HJP_NetContent;
                private String HJP_Colours;
                private String HJP_Year;
                private String HJP_LPrice;
                private String HJPI_Image;

                public String getHPT_ID() {
                    return HPT_ID;
                }

                public void setHPT_ID(String HPT_ID) {
                    this.HPT_ID = HPT_ID;
                }

                public String getHJP_ID() {
                    return HJP_ID;
                }

                public void setHJP_ID(String HJP_ID) {
                    this.HJP_ID = HJP_ID;
                }

                public String getHJP_Code() {
                    return HJP_Code;
                }

                public void setHJP_Code(String HJP_Code) {
                    this.HJP_Code = HJP_Code;
                }

                public String getHJP_Name() {
                    return HJP_Name;
                }

                public void setHJP_Name(String HJP_Name) {
                    this.HJP_Name = HJP_Name;
                }

                public String getHJP_Alcohol() {
                    return HJP_Alcohol;
                }

                public void setHJP_Alcohol(String HJP_Alcohol) {
                    this.HJP_Alcohol = HJP_Alcohol;
                }

                public String getHJP_Collocation() {
                    return HJP_Collocation;
                }

                public void setHJP_Collocation(String HJP_Collocation) {
                    this.HJP_Collocation = HJP_Collocation;
                }

                public String getHJP_NetContent() {
                    return HJP_NetContent;
                }

                public void setHJP_NetContent(String HJP_NetContent) {
                    this.HJP_NetContent = HJP_NetContent;
                }

                public String getHJP_Colours() {
                    return HJP_Colours;
                }

                public void setHJP_Colours(String HJP_Colours) {
                    this.HJP_Colours = HJP_Colours;
                }

                public String getHJP_Year() {
                    return HJP_Year;
                }

                public void setHJP_Year(String HJP_Year) {
                    this.HJP_Year = HJP_Year;
                }

                public String getHJP_LPrice() {
                    return HJP_LPrice;
                }

                public void setHJP_LPrice(String HJP_LPrice) {
                    this.HJP_LPrice = HJP_LPrice;
                }

                public String getHJPI_Image() {
                    return HJPI_Image;
                }

                public void setHJPI_Image(String HJPI_Image) {
                    this.HJPI_Image = HJPI_Image;
                }
            }
        }
    }
}
