/*
 * Holds a display name, a boolean flag and a list of GoodsTypeList.DatasBean.ErjiBean.SanjiBean
 * entries, along with static accessors that return the fixed values 1 and 2.
 */
package com.mimelix.wine.model;

import java.util.List;

public class TypeMessage {

    private String name;
    public static final int GRADE1 = 1;
    public static final int GRADE2 = 2;

    private  List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> sanji;

    private boolean isgrade1;

    /**
     * Stores the given list reference directly, so later changes to that list show through
     * getSanji.
     */
    public TypeMessage(String name, boolean is1grade, List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> sanji) {
        this.name = name;
        this.sanji = sanji;
        this.isgrade1 = is1grade;
    }

    public List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> getSanji() {
        return sanji;
    }

    public void setSanji(List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> sanji) {
        this.sanji = sanji;
    }

    public boolean isgrade1() {
        return isgrade1;
    }

    public void setIsgrade1(boolean isgrade1) {
        this.isgrade1 = isgrade1;
    }

    /**
     * Always returns GRADE1, which is 1, while getSendMsg always returns 2; neither method reads
     * instance state.
     */
    public static int getRecieveMsg() {
        return GRADE1;
    }

    public static int getSendMsg() {
        return GRADE2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
