/*
 * Shows the list of premium features with an upgrade button that starts the purchase. The list is
 * built as adapter items and then inflated by hand into a plain LinearLayout, one view per item.
 * Tapping an item that carries an Intent opens that screen through onItemAction. When the premium
 * state turns true, the activity sets result code 31201. ProgrammingActivity also checks for that
 * code in onActivityResult. An optional sale percentage from remote config and a restore notice
 * for the older package names are shown under the list.
 */
package com.solriria.calc.casio.retro.premium;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.ConfigFactory;
import app.config.RemoteConfig;
import app.history4.HistoryAdapter;
import app.math.rules.AbstractEvaluator;
import app.settings2.FeatureFlags;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.font.FontSelectionActivity;
import com.solriria.calc.casio.retro.graph.GraphActivity;
import com.solriria.calc.casio.retro.programming.EditorThemeActivity;
import com.solriria.calc.casio.retro.programming.ProgrammingActivity;
import com.solriria.calc.casio.retro.theme.ThemeSelectionActivity;

import java.util.ArrayList;

public class PremiumFeaturesActivity extends BaseActivity implements HistoryAdapter.OnItemActionListener {


    /**
     * @return true if the app runs under one of the older package names
     */
    private boolean hasLegacyPackageName() {
        // Any one substring match is enough, so a package name containing "tavern" anywhere counts
        // as legacy.
        return getPackageName().contains("ncalcv2") ||
                getPackageName().contains("tavern") ||
                getPackageName().contains("fx580.v2");
    }

    private void addFeatureViews() {
        // The view with this id is assigned to a LinearLayout, so it must really be one, or the
        // generic findViewById cast throws ClassCastException.
        LinearLayout linearLayout = findViewById(R.id.recycler_view);
        HistoryAdapter adapter = new HistoryAdapter(this, buildFeatureList());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The adapter is used only to create and bind each row. Asking for the view type per
            // position lets Item and ExpressionItem rows get their own holders, and every row is
            // added at once with no recycling.
            RecyclerView.ViewHolder viewHolder = adapter.onCreateViewHolder(linearLayout, adapter.getItemViewType(i));
            linearLayout.addView(viewHolder.itemView);
            adapter.setListener(this);
            adapter.onBindViewHolder(viewHolder, i);

        }
    }

    /**
     * this list show some features that user can use after purchase
     */
    private ArrayList<HistoryAdapter.Item> buildFeatureList() {
        ArrayList<HistoryAdapter.Item> items = new ArrayList<>();
        ConfigFactory.getRemoteConfig();

        // The flag only changes the text of the remove-ads entry. The list position and the other
        // entries stay the same.
        if (FeatureFlags.isFeatureEnabled(this)) {
            items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_remove_ads), "Remove ads. EXCEPT reward ads in Photo Math screen", null, "ads.png"));
        } else {
            items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_remove_ads), "Remove ads.", null, "ads.png"));
        }
        // List order is display order. Entries with an Intent can open a screen from the list,
        // while entries with a null Intent or the short constructors only show text.
        items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_all_themes), "Amoled, Analog, Black Blue, Black Gold, Black Gray, Bluish Black White, Bluish Black Green, Neon, ... (30+ Themes).", new Intent(this, ThemeSelectionActivity.class), "theme.png"));
        items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_all_fonts), "Arvo, Bitter, Copse, Crimsontext, Graduate, Iceland, Kameron, ... (70+ Fonts).", new Intent(this, FontSelectionActivity.class), "font.png"));
        items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_change_sound), "20+ sounds effect", null, "sound.png"));
        items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_premium_keyboard), "Over 400+ advanced math functions", null, "math_function.png"));
        items.add(new HistoryAdapter.Item(getString(R.string.programmable), "Are you here about Mathematica language? The calculator supports program with syntax same as Mathematica.", new Intent(this, ProgrammingActivity.class), "programming.png"));
        items.add(new HistoryAdapter.Item(getString(R.string.editor_theme), "Over 100+ themes for editor make it more beautiful.", new Intent(this, EditorThemeActivity.class), "editor_theme.png"));
        items.add(new HistoryAdapter.Item(getString(R.string.graph), getString(R.string.pro_feature_basic_graphing), new Intent(this, GraphActivity.class), "graph.png"));


        items.add(new HistoryAdapter.Item(getString(R.string.pref_title_multi_lines_display), getString(R.string.pref_desc_multi_lines_display), null, "multi_line_display.png"));
        // Each ExpressionItem pairs a sample input with an evaluator instance, and the adapter
        // presents it. For example, this row uses BasicEvaluator with the derivative of
        // (x^2+3)/(3*x+2).
        items.add(new HistoryAdapter.ExpressionItem(getString(R.string.pro_feature_derivative), new AbstractEvaluator.BasicEvaluator(), "Derivative((x^2+3)/(3*x+2),x)"));
        items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_integrate)));
        items.add(new HistoryAdapter.ExpressionItem(getString(R.string.pro_feature_simplify_expr), new AbstractEvaluator.NumericEvaluator(), "(x-1)(x+1)(x^2+1)+1"));
        items.add(new HistoryAdapter.ExpressionItem(getString(R.string.pro_feature_expand_expr), new AbstractEvaluator.SimpleEvaluator(), "(x+y)(x+2y)(3x+4y+5)"));
        items.add(new HistoryAdapter.ExpressionItem(getString(R.string.pro_feature_factor_expr), new AbstractEvaluator.ScientificEvaluator(), "(-3)*x^3+10*x^2-11*x+4"));
        items.add(new HistoryAdapter.ExpressionItem(getString(R.string.pro_feature_vector), new AbstractEvaluator.NumericEvaluator(), "{1,2,3}+{2,3,4}"));
        items.add(new HistoryAdapter.ExpressionItem(getString(R.string.pro_feature_matrix), new AbstractEvaluator.NumericEvaluator(), "HilbertMatrix(3)"));
        items.add(new HistoryAdapter.ExpressionItem(getString(R.string.pro_feature_logic), new AbstractEvaluator.NumericEvaluator(), "PrimeQ(22)"));

        items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_more_variable)));
        items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_no_limit_history), null, null, "unlimited_history.png"));


        items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_export_to_latex)));
        items.add(new HistoryAdapter.Item(getString(R.string.pro_feature_tex_rendering)));
        return items;
    }

    @Override
    public void onItemAction(Intent intent) {
        try {
            // An Intent with no matching activity is logged and ignored, so the list screen stays
            // open.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPremiumStateChanged(boolean premium) {
        super.onPremiumStateChanged(premium);
        // A false state leaves any earlier result as it was, so the premium code is never cleared
        // once set.
        if (premium) {
            setResult(31201);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the inflated views and the toolbar pick up
        // its styles.
        setTheme(R.style.ThemeTurquoiseWithWhite);
        setupWindow();
        setContentView(R.layout.vmjlmkqkwyuqnabrbvwc_ti__yoeo__y_wbtvf__geoljcnehwlrs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.title_premium_features);

        // This must run after setContentView, because it looks up the list container by id.
        addFeatureViews();

        findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchasePremium();
            }
        });

        RemoteConfig remote = ConfigFactory.getRemoteConfig();
        if (remote != null) {
            String sale = remote.getString("casio_sale_off");
            // A null config or an empty string hides nothing and shows nothing. A value such as
            // "30" shows the sale image and the text "30%". A missing view or a wrong view type is
            // caught and only logged.
            if (sale != null && !sale.isEmpty()) {
                try {
                    findViewById(R.id.img_sale).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_sale)).setText(sale + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The notice uses GONE when hidden, so it takes up no layout space on other package names.
        findViewById(R.id.txt_restore_message).setVisibility(hasLegacyPackageName() ? View.VISIBLE : View.GONE);
    }


}
