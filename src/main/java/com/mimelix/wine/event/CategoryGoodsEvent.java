/*
 * Wraps a list of GoodsTypeList.DatasBean.ErjiBean.SanjiBean items. The constructor and setter
 * keep the reference they are given rather than a copy, so the getter returns the very list the
 * sender passed, and null is accepted unchecked.
 */
package com.mimelix.wine.event;

import com.mimelix.wine.model.GoodsTypeList;

import java.util.List;

public class CategoryGoodsEvent {
    private List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> mGoodsBeanList;

    public CategoryGoodsEvent(List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> goodsBeanList) {
        mGoodsBeanList = goodsBeanList;
    }

    public List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> getmGoodsBeanList() {
        return mGoodsBeanList;
    }

    public void setmGoodsBeanList(List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> mGoodsBeanList) {
        this.mGoodsBeanList = mGoodsBeanList;
    }
}
