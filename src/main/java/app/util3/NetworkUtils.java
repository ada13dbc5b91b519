/*
 * Connectivity check built on the Android system service.
 */
package app.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.DoubleBuffer;

public class NetworkUtils {

    private DoubleBuffer doubleBuffer;

    private ClassCastException classError;

    /**
     * Returns true only when the connectivity service exists and reports an active network that is
     * connected. A missing service or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager
                .getActiveNetworkInfo() : null;
        return (networkInfo != null && networkInfo.isConnected());
    }
}
