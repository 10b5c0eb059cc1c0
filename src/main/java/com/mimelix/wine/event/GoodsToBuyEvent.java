/*
 * Carries the ShoppingCart rows chosen for purchase. CartFragment posts it as a sticky event
 * holding only the checked rows, then starts OrderActivity, and the list is kept by reference.
 */
package com.mimelix.wine.event;

import com.mimelix.wine.entity.ShoppingCart;

import java.util.List;

public class GoodsToBuyEvent {
    private List<ShoppingCart> mShoppingCartList;

    public GoodsToBuyEvent(List<ShoppingCart> shoppingCartList) {
        mShoppingCartList = shoppingCartList;
    }

    public List<ShoppingCart> getmShoppingCartList() {
        return mShoppingCartList;
    }

    public void setmShoppingCartList(List<ShoppingCart> shoppingCartList) {
        this.mShoppingCartList = shoppingCartList;
    }


}
