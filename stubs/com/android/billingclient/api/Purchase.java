/*
 * Stand-in for the Google Play Billing Library's Purchase (com.android.billingclient), which no
 * registry here serves. See BillingClient.
 */
package com.android.billingclient.api;

import java.util.List;

/** A product that the user owns. */
public final class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    /** The product id. */
    public String getSku() {
        return sku;
    }

    /** The answer to a purchases query. */
    public static final class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        /** The owned purchases. */
        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
