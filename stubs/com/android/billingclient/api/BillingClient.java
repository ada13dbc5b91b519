/*
 * Stand-in for the Google Play Billing Library's BillingClient (com.android.billingclient), which no
 * registry here serves. There is no store on this machine: the client reports the purchases kept in
 * its local record (which nothing in the app writes) and every purchase flow answers that billing is
 * unavailable, so the user stays unpaid.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;

/** Talks to the (absent) store: lists owned purchases. */
public final class BillingClient {
    /** The name of the local record of owned purchases. */
    static final String STORE = "billing_client_purchases";

    private final Context context;

    private BillingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts building a client for the given context. */
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Lists the purchases of the given product type that the user owns. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        List<Purchase> owned = new ArrayList<>();
        for (String sku : store.getStringSet(skuType, new java.util.HashSet<String>())) {
            owned.add(new Purchase(sku));
        }
        return new Purchase.PurchasesResult(owned);
    }

    /** Product types. */
    public static final class SkuType {
        /** One-time products. */
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    /** Builds a {@link BillingClient}. */
    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        /** Creates the client. */
        public BillingClient build() {
            return new BillingClient(context);
        }
    }
}
