/*
 * Wraps one Adver_YPTJ.DatasBean so it can be an entry in a multi-type list adapter.
 */
package com.mimelix.wine.widgets;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimelix.wine.model.Adver_YPTJ;

/**
 * 多条目类型
 */

public class MultipleItemYPTJ extends MultiItemEntity {

    /**
     * Same values as the MultipleItem constants; nothing here assigns them.
     */
    public static final int ODD_MODE = 1110;//奇数
    public static final int EVEN_MODE = 1111;//偶数
    private Adver_YPTJ.DatasBean data;

    public Adver_YPTJ.DatasBean getData() {
        return data;
    }

    public void setData(Adver_YPTJ.DatasBean data) {
        this.data = data;
    }
}
