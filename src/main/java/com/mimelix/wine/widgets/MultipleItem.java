/*
 * Wraps one NewGoods.DatasBean so it can be an entry in a multi-type list adapter.
 */
package com.mimelix.wine.widgets;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimelix.wine.model.NewGoods;

/**
 * 多条目类型
 */

public class MultipleItem extends MultiItemEntity {

    /**
     * These are type codes for the two layouts; nothing here assigns them.
     */
    public static final int ODD_MODE = 1110;//奇数
    public static final int EVEN_MODE = 1111;//偶数

    private NewGoods.DatasBean data;

    public NewGoods.DatasBean getData() {
        return data;
    }

    public void setData(NewGoods.DatasBean data) {
        this.data = data;
    }
}
