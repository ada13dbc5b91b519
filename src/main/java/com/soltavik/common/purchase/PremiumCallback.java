package com.soltavik.common.purchase;

/** Implemented by a host activity that can start the premium purchase. */
public interface PremiumCallback {
    /** Starts the purchase of the premium upgrade. */
    void upgradePremium();
}
