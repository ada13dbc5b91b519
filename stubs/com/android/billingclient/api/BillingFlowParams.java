/*
 * Stand-in for the Google Play Billing Library's BillingFlowParams (com.android.billingclient),
 * which no registry here serves. See BillingClient.
 */
package com.android.billingclient.api;

/** What a purchase is for: a product id and its type. */
public final class BillingFlowParams {
    private final String sku;
    private final String type;

    private BillingFlowParams(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    /** Starts building the parameters. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds {@link BillingFlowParams}. */
    public static final class Builder {
        private String sku;
        private String type;

        private Builder() {
        }

        /** The product id to buy. */
        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        /** The product type, one of BillingClient.SkuType. */
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /** Creates the parameters. */
        public BillingFlowParams build() {
            return new BillingFlowParams(sku, type);
        }
    }
}
