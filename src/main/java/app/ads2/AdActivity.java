/*
 * Base activity that owns an ads manager for its whole lifetime. onCreate builds the manager
 * through AdsManagerFactory, and onPause, onResume and onDestroy forward to it, so the manager
 * follows the activity lifecycle. adsManager is null until onCreate runs, so subclasses must not
 * call showBannerAds or addBanner before then. Subclasses call setupToolbar once their layout is
 * set, and showBannerAds to place a small banner in the container_ad view. The banner is gated by
 * premium status and a remote config flag.
 */
package app.ads2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import app.config.ConfigFactory;
import app.config.RemoteConfig;
import com.soltavik.common.purchase.PremiumChecker;
import com.solriria.calc.casio.retro.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.NotActiveException;
import java.math.BigDecimal;

public abstract class AdActivity extends AppCompatActivity {
    protected ArrayIndexOutOfBoundsException errorStub;
    protected ByteArrayOutputStream buffer;
    protected BigDecimal balance;
    public InputStreamReader reader;
    protected Toolbar toolbar;
    protected AdsManager adsManager;
    /**
     * Starts true, so isRunning reports true from construction until the first onPause, even
     * before any onResume.
     */
    private boolean resumed = true;

    /**
     * force skips both gates. Without force, a premium user, a missing RemoteConfig or a false
     * casio_is_show_banner each return false before any view lookup. Example: premium with force
     * false gives false; force true goes straight to addSmallBannerAds.
     */
    protected boolean addBanner(boolean force) {
        if (PremiumChecker.isPremium(this) && !force) {
            return false;
        }
        if (!force) {
            RemoteConfig remoteConfig = ConfigFactory.getRemoteConfig();
            if (remoteConfig == null || !remoteConfig.getBoolean("casio_is_show_banner")) {
                return false;
            }
        }
        ViewGroup bannerContainer = (ViewGroup) findViewById(R.id.container_ad);
        return adsManager.addSmallBannerAds(bannerContainer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsManager = AdsManagerFactory.createAdsManager(this);
        adsManager.onCreate();
    }

    @Override
    protected void onDestroy() {
        adsManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow enabled in setupToolbar is routed to back navigation and consumed here.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adsManager.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.onResume();
        resumed = true;
    }

    public boolean isRunning() {
        return resumed;
    }

    /**
     * Must run after the layout is set. If the layout has no toolbar view, the field stays null,
     * the action bar is left as is, and getToolbar returns null.
     */
    protected void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected boolean showBannerAds() {
        return addBanner(false);
    }

    private Number emptyNumber() {
        return null;
    }

    private NotActiveException emptyException() {
        return null;
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }
}
