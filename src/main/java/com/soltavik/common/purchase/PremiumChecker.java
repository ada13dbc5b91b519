package com.soltavik.common.purchase;

import android.content.Context;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

/**
 * Tells whether the user owns the premium upgrade, from the purchases that the billing client
 * reports for this app.
 */
public final class PremiumChecker {
    /** The product id of the premium upgrade. */
    public static final String PREMIUM_SKU = "premium";

    private PremiumChecker() {
    }

    /** Whether the premium upgrade is among the user's purchases. */
    public static boolean isPremium(Context context) {
        BillingClient client = BillingClient.newBuilder(context).build();
        for (Purchase purchase : client.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList()) {
            if (PREMIUM_SKU.equals(purchase.getSku())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user has not bought the premium upgrade. */
    public static boolean isFreeUser(Context context) {
        return !isPremium(context);
    }
}
