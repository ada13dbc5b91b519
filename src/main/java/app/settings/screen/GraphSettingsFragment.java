/*
 * Settings screen for graph options: it inflates preferences_graph and makes the graph coordinate
 * preference show its current value as its summary. The decimal getter returns null.
 */
package app.settings.screen;

import android.os.Bundle;

import com.soltavik.common.preferences.PreferenceUtil;
import com.solriria.calc.casio.retro.R;

import java.io.File;
import java.math.BigDecimal;

public class GraphSettingsFragment extends BasePreferenceFragment {
    private StackOverflowError overflowError;

    public static GraphSettingsFragment newInstance() {
        Bundle args = new Bundle();
        GraphSettingsFragment fragment = new GraphSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPreferences() {
        addPreferencesFromResource(R.xml.preferences_graph);
        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.pref_graph_coordinate)));
    }

    protected BigDecimal getDecimalPlaceholder() {
        return null;
    }

    public File graphFile;
    private Comparable comparableValue;
}
