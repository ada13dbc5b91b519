package app.config;

import android.content.DialogInterface;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.utils.DebugLog;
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
    private com.google.firebase.f.a_2 firebaseConfig;
    private StreamTokenizer tokenizer;

    private WeakReference<CalculatorActivity> activityRef;
    private ConfigStore fallbackStore = ConfigFactory.createConfigStore();
    private AdConfig adConfig;
    public Long version;

    public RemoteConfigHelper() {
        // Loads the local defaults now, so the getters can answer before init sets up the remote
        // client.
        fallbackStore.getDefaults();
    }

    private boolean showNewAppDialog(String newPackage) {
        if (DebugLog.DEBUG)
            DebugLog.d(TAG, (Object) ("showDialogNewApp() called with: newPackage = [" + newPackage + "]"));
        // Premium users skip the dialog unless testMode forces it. activityRef is set only in
        // init, so this must not run before init.
        if (PremiumChecker.isPremium(activityRef.get())) {
            if (!ConfigFactory.testMode) {
                return false;
            }
        }
        android.support.v7.app.c_2.a_2 builder = new android.support.v7.app.c_2.a_2(activityRef.get());
        String message = firebaseConfig.a("new_app_message");
        // A missing or empty remote message falls back to the built-in text.
        if (message == null || message.isEmpty()) {
            message = "This app is old, do you want to update new app?";
        }
        builder.b(message);
        builder.a(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // open the new app
                StoreUtil.openPlayStore(activityRef.get(), newPackage);
            }
        });
        builder.b(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.b().show();
        // Returns false on every path, including after the dialog is shown.
        return false;
    }

    private void checkConfig2() {
        if (DebugLog.DEBUG) DebugLog.d(TAG, (Object) "checkConfig() called");
        // Rebuilt on each call; picks DebugAdConfig when testMode is set.
        adConfig = ConfigFactory.createAdConfig(this);

        if (adConfig.isAppSuspended()) {
            if (DebugLog.DEBUG) DebugLog.d(TAG, (Object) "checkConfig: app suspended");
            String newPackage = adConfig.getNewPackage();
            // No dialog is shown without a target package.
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
        if (DebugLog.DEBUG) DebugLog.d(TAG, (Object) "fetchData() called");
        // In seconds: 3600 is one hour.
        long cacheExpiration = 3600;
        // Fetch without cache when the settings flag is enabled.
        if (firebaseConfig.c().a().a()) {
            cacheExpiration = 0;
        }
        firebaseConfig.a(cacheExpiration).a(new com.google.android.gms.c.e_2<Void>() {
            @Override
            public void a(com.google.android.gms.c.j<Void> task) {
                if (task.b()) {
                    if (DebugLog.DEBUG) DebugLog.d(TAG, (Object) "onComplete: fetch successfully");
                    firebaseConfig.b();
                    // The activity is weakly held and may have been collected when this runs; then
                    // nothing is notified.
                    CalculatorActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.onRemoteConfigFetched();
                    }
                } else {
                    if (DebugLog.DEBUG) DebugLog.w(TAG, "onComplete: failed");
                }
            }
        });
    }

    @Override
    public void init(CalculatorActivity activity) {
        // Held weakly so the static config instance does not keep the activity alive.
        this.activityRef = new WeakReference<>(activity);
        firebaseConfig = com.google.firebase.f.a_2.a();

        //setup
        com.google.firebase.f.f_2 settings = new com.google.firebase.f.f_2.a_2().a(false).a();
        firebaseConfig.a(settings);
        //default
        firebaseConfig.a(fallbackStore.getDefaults());
        fetchConfig();
        // Runs right after the fetch starts, without waiting for it to complete.
        checkConfig2();
    }

    @Override
    public boolean getBoolean(String key) {
        // Until init runs, answers come from the local defaults.
        if (firebaseConfig == null) {
            if (DebugLog.DEBUG) DebugLog.w(TAG, "getBoolean: remote not init");
            return fallbackStore.getBoolean(key);
        }
        return firebaseConfig.b(key);
    }

    protected BufferedOutputStream openOutput() {
        return null;
    }

    @Override
    public String getString(String key) {
        if (firebaseConfig == null) {
            if (DebugLog.DEBUG) DebugLog.w(TAG, "getBoolean: remote not init");
            return fallbackStore.getString(key);
        }
        return firebaseConfig.a(key);
    }

    protected CharSequence getLabel() {
        return null;
    }
}
