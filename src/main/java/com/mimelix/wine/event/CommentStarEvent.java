/*
 * Holds one OrderComment.DatasBean, kept by reference from the constructor and readable or
 * replaceable through the getter and setter, with null accepted unchecked.
 */
package com.mimelix.wine.event;

import com.mimelix.wine.model.OrderComment;

public class CommentStarEvent {
    private OrderComment.DatasBean mDatasBean;

    public CommentStarEvent(OrderComment.DatasBean datasBean) {
        mDatasBean = datasBean;
    }

    public OrderComment.DatasBean getmDatasBean() {
        return mDatasBean;
    }

    public void setmDatasBean(OrderComment.DatasBean mDatasBean) {
        this.mDatasBean = mDatasBean;
    }
}
