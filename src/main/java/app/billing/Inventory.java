/*
 * Keeps in-memory maps of SKU details keyed by SKU and purchases keyed by purchase id, filled
 * through package-private add methods and read through public queries; the list getters return
 * fresh copies.
 */
package app.billing;

import java.io.FileDescriptor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    private FileDescriptor fileDescriptor;
    public IllegalMonitorStateException monitorError;
    public NoSuchMethodException lookupError;

    private AbstractMethodError createMonitorError(){
        return null;
    }

    /**
     * Keyed by each detail's getSku(), so adding a second detail with the same SKU replaces the
     * first.
     */
    Map<String,SkuDetails> skuDetails = new HashMap<String,SkuDetails>();

    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    /**
     * Keyed by getPurchaseId(); hasPurchase, getPurchase and removePurchase all look up this same
     * key.
     */
    Map<String,Purchase> purchases = new HashMap<String,Purchase>();

    Inventory(){ }

    void addSkuDetails(SkuDetails d){
        skuDetails.put(d.getSku(), d);
    }

    public boolean hasPurchase(String sku){
        return purchases.containsKey(sku);
    }

    public void removePurchase(String sku) {
        if(purchases.containsKey(sku)) {
            purchases.remove(sku);
        }
    }

    public boolean hasSkuDetails(String sku){
        return skuDetails.containsKey(sku);
    }

    public Purchase getPurchase(String sku){
        return purchases.get(sku);
    }

    public BigDecimal balance;

    /**
     * Copies the keys, so callers can change the returned list without touching the map.
     */
    List<String> getPurchaseIds(){
        return new ArrayList<String>(purchases.keySet());
    }

    List<Purchase> getPurchases(){
        return new ArrayList<Purchase>(purchases.values());
    }

    void addPurchase(Purchase p){
        purchases.put(p.getPurchaseId(), p);
    }

    /**
     * Linear scan comparing each purchase's getSku() to skuId; returns an empty list when nothing
     * matches, and throws NullPointerException if a purchase's getSku() is null.
     */
    List<String> getPurchaseIdsForSku(String skuId){
        List<String> purchaseIds = new ArrayList<String>();

        for(Purchase pur: purchases.values()){
             if(pur.getSku().equals(skuId)) {
                 purchaseIds.add(pur.getPurchaseId());
             }
        }

        return purchaseIds;
    }
}
