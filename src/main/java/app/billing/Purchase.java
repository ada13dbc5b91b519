package app.billing;

/**
 * One purchase of a product: its own id and the SKU it bought.
 */
public class Purchase {
    private final String purchaseId;
    private final String sku;

    public Purchase(String purchaseId, String sku) {
        this.purchaseId = purchaseId;
        this.sku = sku;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getSku() {
        return sku;
    }
}
