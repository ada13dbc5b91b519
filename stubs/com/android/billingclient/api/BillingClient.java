/*
 * Stand-in for the Google Play Billing Library's BillingClient (com.android.billingclient), which no
 * registry here serves. There is no store on this machine: the client reports the purchases kept in
 * its local record (which nothing in the app writes) and every purchase flow answers that billing is
 * unavailable, so the user stays unpaid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;

/** Talks to the (absent) store: lists owned purchases and starts purchases. */
public final class BillingClient {
    /** The name of the local record of owned purchases. */
    static final String STORE = "billing_client_purchases";

    private final Context context;
    private final PurchasesUpdatedListener listener;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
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

    /**
     * Starts buying a product. There is no store here: the listener hears at once that billing
     * is unavailable, and nothing is bought.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            listener.onPurchasesUpdated(BillingResponse.BILLING_UNAVAILABLE, null);
        }
        return BillingResponse.BILLING_UNAVAILABLE;
    }

    /** Response codes. */
    public static final class BillingResponse {
        /** Success. */
        public static final int OK = 0;
        /** The store cannot be reached for billing. */
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponse() {
        }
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
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /** Sets who hears the outcome of purchases. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Creates the client. */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
