/*
 * Shows the about screen: it inflates a fixed layout, sets the launcher icon, and fills a version
 * line that ends in Premium or Free. For premium users it also hides the upgrade area. Taps on the
 * credit and upgrade buttons reach onClick, which logs a Firebase Analytics event and then acts.
 * The credit button opens about.html from the assets in a WebView dialog, and the upgrade button
 * calls openPremiumScreen. The analytics instance is created in onCreate, which the fragment
 * lifecycle runs before any view exists, so onClick can rely on it.
 */
package app.settings.screen;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.utils.DensityUtil;
import com.soltavik.common.utils.StreamReader;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.retro.R;

import app.fragment.LayoutFragment;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.math.BigDecimal;

public class AboutFragment extends LayoutFragment implements View.OnClickListener {
    private FirebaseAnalytics analytics;
    private OutputStream outputStream;

    /**
     * Builds the fragment with an empty argument bundle; nothing here reads the arguments.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the whole about.html asset into a string and shows it in a dialog whose only content
     * is a WebView with JavaScript enabled and a null base URL. If the asset can't be opened or
     * read, the IOException is only printed and no dialog appears.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadAboutPage() {
        AlertDialog.Builder browser = new AlertDialog.Builder(getActivity());
        AssetManager mgr = getActivity().getAssets();
        try {
            String content = StreamReader.readAll(mgr.open("about.html"));
            WebView webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            browser.setView(webView);
            DensityUtil.showDialog(getActivity(), browser.create());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private BigDecimal getDecimalPlaceholder() {
        return null;
    }

    private Writer getWriterPlaceholder() {
        return null;
    }

    private StackTraceElement getStackTracePlaceholder() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        v.findViewById(R.id.btn_credit).setOnClickListener(this);
        v.findViewById(R.id.btn_upgrade).setOnClickListener(this);

        ImageView icLaucnher = v.findViewById(R.id.icon_launcher);
        icLaucnher.setImageResource(R.mipmap.ic_launcher);


        TextView txtVersion = v.findViewById(R.id.txt_version);
        String premiumText = "";
        // Premium users get the Premium suffix and lose the upgrade container, so they can't reach
        // the upgrade button.
        if (PremiumChecker.isPremium(getContext())) {
            premiumText = " Premium";
            v.findViewById(R.id.container_upgrade).setVisibility(View.GONE);
        } else {
            premiumText = " Free";
        }
        txtVersion.setText("3.8.5-07-01-2019-21-release" + premiumText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Each branch logs an event named after its button, with an empty parameter bundle, before
        // acting; any other view id is ignored.
        switch (v.getId()) {
            case R.id.btn_credit:
                analytics.logEvent("btn_credit", new Bundle());
                loadAboutPage();
                break;
            case R.id.btn_upgrade:
                analytics.logEvent("btn_upgrade", new Bundle());
                openPremiumScreen();
                break;
        }
    }
}
