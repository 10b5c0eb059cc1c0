/*
 * Carries one Android Bitmap by reference, set at construction and read with getHeadImg.
 */
package com.mimelix.wine.event;

import android.graphics.Bitmap;

public class UpdateImgEvent {
    private Bitmap headImg;

    public UpdateImgEvent(Bitmap bitmap) {
        headImg = bitmap;
    }

    public Bitmap getHeadImg() {
        return headImg;
    }

}
