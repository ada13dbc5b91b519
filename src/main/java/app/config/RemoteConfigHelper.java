/*
 * A RemoteConfig backed by Firebase Remote Config. The constructor seeds a LocalConfigStore so the
 * getters can answer before init. init keeps a weak reference to the activity, configures
 * Firebase, and registers those same defaults. It then starts an asynchronous fetch and runs
 * checkConfig without waiting for the result. checkConfig may show a dialog that offers a
 * replacement app. When a fetch succeeds, the values are activated and the activity is told
 * through onRemoteConfigFetched.
 */
package app.config;

import android.content.DialogInterface;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.StoreUtil;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.main.CalculatorActivity;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.lang.ref.WeakReference;

/**
 * Remote config
 */

public class RemoteConfigHelper implements RemoteConfig {
    private static final String TAG = "RemoteConfigHelper";
    protected IOException lastException;
    private com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseConfig;
    private StreamTokenizer tokenizer;

    /**
     * A weak reference lets the activity be collected, so get() can return null. The fetch
     * callback checks for that case before notifying the activity.
     */
    private WeakReference<CalculatorActivity> activityRef;
    /**
     * Field initializers run before the constructor body, so this store already exists when the
     * constructor calls getDefaults.
     */
    private ConfigStore fallbackStore = ConfigFactory.createConfigStore();
    private AdConfig adConfig;
    public Long version;

    public RemoteConfigHelper() {
        fallbackStore.getDefaults();
    }

    /**
     * Returns false on every path. Premium users return early without a dialog unless testMode is
     * on.
     */
    private boolean showNewAppDialog(String newPackage) {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "showDialogNewApp() called with: newPackage = [" + newPackage + "]");
        if (PremiumChecker.isPremium(activityRef.get())) {
            if (!ConfigFactory.testMode) {
                return false;
            }
        }
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activityRef.get());
        // Firebase returns an empty string for an unset key, so the empty check selects the
        // built-in message.
        String message = firebaseConfig.getString("new_app_message");
        if (message == null || message.isEmpty()) {
            message = "This app is old, do you want to update new app?";
        }
        builder.setMessage(message);
        // OK dismisses the dialog and opens the store page for the package that checkConfig passed
        // in.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // open the new app
                StoreUtil.openPlayStore(activityRef.get(), newPackage);
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
        return false;
    }

    private void checkConfig() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "checkConfig() called");
        // The AdConfig is rebuilt on each check. In testMode it is a DebugAdConfig, which always
        // reports the app as suspended.
        adConfig = ConfigFactory.createAdConfig(this);

        if (adConfig.isAppSuspended()) {
            if (DebugLog.DEBUG) DebugLog.log(TAG, "checkConfig: app suspended");
            String newPackage = adConfig.getNewPackage();
            // An empty package name, such as the "" default in LocalConfigStore, shows nothing.
            if (newPackage == null || newPackage.isEmpty()) {
                // not ready
            } else {
                showNewAppDialog(newPackage);
            }
        }
    }

    private CloneNotSupportedException getCloneError() {
        return null;
    }

    @Override
    public void fetchConfig() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "fetchData() called");
        // 3600 seconds allows a one-hour cache. init builds settings with developer mode set to
        // false, so after init this stays at 3600.
        long cacheExpiration = 3600;
        // Fetch without cache when the settings flag is enabled.
        if (firebaseConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        firebaseConfig.fetch(cacheExpiration).addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
            @Override
            public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
                if (task.isSuccessful()) {
                    if (DebugLog.DEBUG) DebugLog.log(TAG, "onComplete: fetch successfully");
                    // Fetched values reach getString and getBoolean only after activation, so the
                    // activity is notified after that step.
                    firebaseConfig.activateFetched();
                    CalculatorActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.onRemoteConfigFetched();
                    }
                } else {
                    // A failed fetch leaves the previously active or default values in place.
                    if (DebugLog.DEBUG) DebugLog.w(TAG, "onComplete: failed");
                }
            }
        });
    }

    @Override
    public void init(CalculatorActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        firebaseConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();

        //setup
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        // Settings and defaults are applied before fetchConfig, so the getters have values even if
        // the fetch fails.
        firebaseConfig.setConfigSettings(settings);
        //default
        firebaseConfig.setDefaults(fallbackStore.getDefaults());
        fetchConfig();
        // checkConfig reads through this helper's own getters, which now go to Firebase because
        // firebaseConfig is set.
        checkConfig();
    }

    @Override
    public boolean getBoolean(String key) {
        // Before init, firebaseConfig is null and answers come from the local defaults, for
        // example keyShowBanner gives true.
        if (firebaseConfig == null) {
            if (DebugLog.DEBUG) DebugLog.w(TAG, "getBoolean: remote not init");
            return fallbackStore.getBoolean(key);
        }
        return firebaseConfig.getBoolean(key);
    }

    protected BufferedOutputStream openOutput() {
        return null;
    }

    @Override
    public String getString(String key) {
        if (firebaseConfig == null) {
            if (DebugLog.DEBUG) DebugLog.w(TAG, "getBoolean: remote not init");
            // The same fallback as getBoolean, here returning the local String default or null for
            // an unseeded key.
            return fallbackStore.getString(key);
        }
        return firebaseConfig.getString(key);
    }

    protected CharSequence getLabel() {
        return null;
    }
}
