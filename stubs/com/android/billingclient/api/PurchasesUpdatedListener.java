/*
 * Stand-in for the Google Play Billing Library's PurchasesUpdatedListener (com.android.billingclient),
 * which no registry here serves. See BillingClient.
 */
package com.android.billingclient.api;

import java.util.List;

/** Hears the outcome of a purchase. */
public interface PurchasesUpdatedListener {
    /** Called with the response code and the purchases (null when there are none). */
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
