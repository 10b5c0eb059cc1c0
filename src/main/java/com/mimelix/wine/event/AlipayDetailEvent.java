package com.mimelix.wine.event;

import com.mimelix.wine.model.PayInfo;

/**
 * Event holding one PayInfo; the reference is kept as passed, possibly null.
 */
public class AlipayDetailEvent {
    private PayInfo mPayInfo;

    public AlipayDetailEvent(PayInfo payInfo) {
        mPayInfo = payInfo;
    }

    public PayInfo getmPayInfo() {
        return mPayInfo;
    }

    public void setmPayInfo(PayInfo mPayInfo) {
        this.mPayInfo = mPayInfo;
    }
}
