/*
 * Stand-in for the Google Play Billing Library's BillingFlowParams (com.android.billingclient),
 * which no registry here serves. See BillingClient.
 */
package com.android.billingclient.api;

/**
 * What a purchase is for: a product id and its type. The stand-in's billing flow never starts,
 * so the values given are not kept.
 */
public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    /** Starts building the parameters. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds {@link BillingFlowParams}. */
    public static final class Builder {
        private Builder() {
        }

        /** The product id to buy. */
        public Builder setSku(String sku) {
            return this;
        }

        /** The product type, one of BillingClient.SkuType. */
        public Builder setType(String type) {
            return this;
        }

        /** Creates the parameters. */
        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
