/*
 * Holds one AddressList.DatasBean, kept by reference from the constructor and readable or
 * replaceable through the getter and setter, with null accepted unchecked.
 */
package com.mimelix.wine.event;

import com.mimelix.wine.model.AddressList;

public class ChooseAddressEvent {
    private AddressList.DatasBean mDatasBean;

    public ChooseAddressEvent(AddressList.DatasBean datasBean) {
        mDatasBean = datasBean;
    }

    public AddressList.DatasBean getmDatasBean() {
        return mDatasBean;
    }

    public void setmDatasBean(AddressList.DatasBean mDatasBean) {
        this.mDatasBean = mDatasBean;
    }
}
