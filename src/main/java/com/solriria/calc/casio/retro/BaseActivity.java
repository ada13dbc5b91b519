package com.solriria.calc.casio.retro;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.solriria.calc.casio.retro.premium.PremiumFeaturesActivity;
import com.soltavik.common.premium.PremiumPrompt;
import com.soltavik.common.purchase.PremiumCallback;
import com.soltavik.common.purchase.PremiumChecker;

import java.util.List;

import app.ads2.AdActivity;
import app.settings2.AppSettings;
import app.theme.ThemeHelper;

/**
 * Base of the app's screens: applies the chosen theme and window settings, shows the banner, and
 * runs the premium upgrade (prompt, feature screen, purchase through the billing client).
 */
public abstract class BaseActivity extends AdActivity
        implements PremiumPrompt, PremiumCallback, PurchasesUpdatedListener {

    /** Applies the saved theme before the views are made. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
    }

    /** Turns the screen as the orientation setting says: -1 either way, 1 portrait, 0 landscape. */
    @Override
    protected void onResume() {
        super.onResume();
        setRequestedOrientation(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.pref_key_screen_orientation), "-1")));
    }

    /** Colours the toolbar with the theme's primary colour. */
    protected void applyTheme() {
        if (toolbar != null) {
            toolbar.setBackgroundColor(
                    com.soltavik.common.utils.DensityUtil.resolveColorAttribute(this, R.attr.colorPrimary));
        }
    }

    /** Keeps the screen on and hides the status bar as the settings say. */
    protected void setupWindow() {
        AppSettings settings = AppSettings.create(this);
        if (settings.isScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (!settings.isShowStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Called once the screen's content is in place: shows the banner for a free user. */
    protected void onContentCreated() {
        showBannerAds();
    }

    /** Rebuilds the screen, e.g. after its settings or premium state changed. */
    public void refresh() {
        recreate();
    }

    /** Offers the premium upgrade in a dialog. */
    @Override
    public void showPremiumDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.premium_version)
                .setPositiveButton(R.string.upgrade_now, (dialog, which) -> upgradePremium())
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    /** Opens the screen that lists the premium features and sells the upgrade. */
    @Override
    public void upgradePremium() {
        startActivityForResult(new Intent(this, PremiumFeaturesActivity.class), 0);
    }

    /** Starts buying the premium upgrade through the billing client. */
    protected void purchasePremium() {
        BillingClient client = BillingClient.newBuilder(this).setListener(this).build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(PremiumChecker.PREMIUM_SKU).setType(BillingClient.SkuType.INAPP).build();
        if (client.launchBillingFlow(this, params) != BillingClient.BillingResponse.OK) {
            Toast.makeText(this, R.string.billing_unavailable, Toast.LENGTH_LONG).show();
        }
    }

    /** Reads the premium state again once a purchase ends. */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        onPremiumStateChanged(PremiumChecker.isPremium(this));
    }

    /** Called with the premium state after a purchase; a bought upgrade unlocks the screen. */
    public void onPremiumStateChanged(boolean premium) {
        if (premium) {
            onPremiumPurchased();
        }
    }

    /** Called once the upgrade is bought: rebuilds the screen without the free limits. */
    protected void onPremiumPurchased() {
        refresh();
    }
}
