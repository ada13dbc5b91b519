package app.billing;

/**
 * Details of one product that the store sells, keyed by its SKU in Inventory.
 */
public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
