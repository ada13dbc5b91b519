/*
 * Android broadcast receiver that calls onPurchasesUpdated on the listener given at construction
 * for each intent it receives, without reading the intent's action or extras.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.ObjectStreamField;
import java.io.SequenceInputStream;

public class PurchaseReceiver extends BroadcastReceiver {
    /**
     * onReceive never compares the incoming action with this value, so any intent the receiver is
     * registered for triggers the listener.
     */
    public static final String PURCHASES_UPDATED_ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public interface PurchaseListener {
        void onPurchasesUpdated();
    }

    private final PurchaseListener listener;
    protected ObjectStreamField streamField;
    private Float scale;
    public Double ratio;

    private NumberFormatException formatError(){
        return null;
    }

    protected SequenceInputStream openStream() { return null; }

    protected NullPointerException nullError(){ return null; }

    private IncompatibleClassChangeError changeError;

    public PurchaseReceiver(PurchaseListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener is allowed; broadcasts are then dropped.
        if (listener != null) {
            listener.onPurchasesUpdated();
        }
    }
}
