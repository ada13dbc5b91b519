/*
 * Fills a menu with the statistics entries, either into the hyp key menu that StatFragment
 * inflates or into a popup anchored at a pressed view. What appears depends on the fragment's
 * regression type and on whether the host presenter is in data-editing mode. Every entry is a
 * plain title string. StatMenuClickListener matches those titles back to actions, so each string
 * here must stay equal to the one it checks.
 */
package app.stat.menu;

import android.support.v7.view.ContextThemeWrapper;
import android.text.Html;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

import app.ui.display.StatSelectionContract;
import app.stats.regression.RegressionType;

import com.solriria.calc.casio.retro.R;

import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

class StatMenuBuilder {
    /**
     * Matches the switch case in StatMenuClickListener that reloads the data table into the
     * editor.
     */
    private static final String DATA_LABEL = "Data";
    public InputStreamReader reader;
    protected MappedByteBuffer mappedBuffer;
    public Short shortValue;
    protected LongBuffer longBuffer;
    private final StatFragment fragment;
    private final StatSelectionContract.View menuHost;


    StatMenuBuilder(StatFragment fragment,
                    StatSelectionContract.View menuHost) {
        this.fragment = fragment;
        this.menuHost = menuHost;
    }

    void addStatMenuItems(Menu menu) {
        RegressionType type = fragment.getStatType();
        boolean isOneVariable = type.isSingleVariable();

        //Type of statistical computing
        SubMenu statTypeMenu = menu.addSubMenu(menuHost.formatString(R.string.stat_select_type));
        // Every type is listed by its title rendered from HTML; the click listener renders the
        // titles the same way to find the chosen type.
        for (RegressionType statType : RegressionType.values()) {
            statTypeMenu.add(Html.fromHtml(statType.getTitle()));
        }

        menu.add(DATA_LABEL);
        // The insert-row, delete-row and delete-all commands appear only while the data editor is
        // open.
        if (menuHost.getPresenter().isSelecting()) {
            String[] data = new String[]{
                    menuHost.formatString(R.string.stat_insert_a_row),
                    menuHost.formatString(R.string.stat_delete_a_row),
                    menuHost.formatString(R.string.stat_delete_all)};
            SubMenu editor = menu.addSubMenu(R.string.editor_menu);
            for (String value : data) {
                editor.add(value);
            }
        }
        // One-variable mode offers only its own calculation; paired mode adds the regression
        // calculation and the graph.
        if (isOneVariable) {
            menu.add(menuHost.formatString(R.string.stat_1_variable_calc));
        } else {
            menu.add(menuHost.formatString(R.string.stat_2_variable_calc));
            menu.add(menuHost.formatString(R.string.stat_regression_calc));
            // This suffix is why the click listener matches the graph entry by prefix instead of
            // by equality.
            menu.add(menuHost.formatString(R.string.graph_regression) + " [Pro]");
        }
        // While editing, the symbol submenus below are left out, so only the type, data and
        // calculation entries show.
        if (menuHost.getPresenter().isSelecting()) return;

        String[] sumValues;
        if (isOneVariable) {
            // The symbol inserted for each of these titles is chosen by exact string in
            // StatMenuClickListener's switch.
            sumValues = new String[]{"∑x²", "∑x", "∑x³", "∑x⁴"};
        } else {
            sumValues = new String[]{"∑x²", "∑x", "∑y²", "∑y", "∑xy", "∑x³", "∑x²y", "∑x⁴"};
        }
        SubMenu exampleMenu = menu.addSubMenu(R.string.sum_menu);
        for (String value : sumValues) {
            exampleMenu.add(value);
        }

        //Basic information
        String[] basicInfo;
        if (isOneVariable) {
            basicInfo = new String[]{
                    "n (Number of items)",
                    "Mean_x (Mean of x)",
                    "σx (Population standard derivation)",
                    "sx (Sample standard derivation)"};
        } else {
            basicInfo = new String[]{
                    "n (Number of items)",
                    "Mean_x (Mean of x)",
                    "σx (Population standard derivation)",
                    "sx (Sample standard derivation)",
                    "Mean_y",
                    "σy (Population standard derivation)",
                    "sy (Sample standard derivation)"
            };
        }
        SubMenu generalMenu = menu.addSubMenu(R.string.variable_menu);
        for (String value : basicInfo) {
            generalMenu.add(value);
        }

        //Distribution
        if (isOneVariable) {
            // In the click listener, P, Q and R insert functions, while ⇨t inserts a token.
            String[] distributionValues = new String[]{"P", "Q", "R", "⇨t"};
            SubMenu distributionMenu = menu.addSubMenu(R.string.distribution_menu);
            for (String value : distributionValues) {
                distributionMenu.add(value);
            }
        } else {
            SubMenu regressionSubMenu = menu.addSubMenu(R.string.regression_menu);
            ArrayList<String> regressMenu = new ArrayList<>();
            regressMenu.add("A Coefficient");
            regressMenu.add("B Coefficient");
            // Quadratic regression adds a C coefficient and drops r. For example, its list is A,
            // B, C, x̂, ŷ, while every other paired type gets A, B, x̂, ŷ, r.
            if (type == RegressionType.QUADRATIC_REG) regressMenu.add("C Coefficient");
            regressMenu.add("x̂");
            regressMenu.add("ŷ");
            if (type != RegressionType.QUADRATIC_REG) regressMenu.add("r Correlation");
            for (String item : regressMenu) {
                regressionSubMenu.add(item);
            }
        }

        //min max
        String[] minMaxValues;
        if (isOneVariable) {
            minMaxValues = new String[]{
                    "min(x)",
                    "max(x)",
                    "Q1",
                    "Median",
                    "Q3"
            };
        } else {
            minMaxValues = new String[]{
                    "min(x)",
                    "max(x)",
                    "min(y)",
                    "max(y)"
            };
        }
        SubMenu minMaxMenu = menu.addSubMenu(R.string.min_max_menu);
        for (String minMaxValue : minMaxValues) {
            minMaxMenu.add(minMaxValue);
        }
    }

    private BigInteger findBigInteger() {
        return null;
    }

    protected BigInteger getBigInteger() {
        return null;
    }

    public void showPopupMenu(View view) {
        // The theme wrapper gives the popup its small style; the click listener is bound to the
        // fragment and to the same anchor view.
        ContextThemeWrapper context = new ContextThemeWrapper(menuHost.getActivity(), R.style.SmallPopupMenuStyle);
        final PopupMenu popup = new PopupMenu(context, view);
        addStatMenuItems(popup.getMenu());
        popup.setOnMenuItemClickListener(new StatMenuClickListener(fragment, view));
        popup.show();
    }

    protected LinkageError getLinkageError() {
        return null;
    }
}
