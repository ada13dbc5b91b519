package com.solriria.calc.casio.retro.history;

import android.content.Intent;
import android.os.Bundle;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

import app.fragment.HistoryFragment;
import app.history2.HistoryEntry;
import app.ui.history.HistoryAdapter;

/** The calculation history of all modes; a picked entry goes back to the screen that asked. */
public class HistoryActivity extends BaseActivity implements HistoryAdapter.ItemListener {
    private static final String EXTRA_ENTRY = "com.solriria.calc.casio.retro.history.EXTRA_ENTRY";

    /** The entry that the history screen returned, or null. */
    public static HistoryEntry getEntryFromIntent(Intent data) {
        return data == null ? null : (HistoryEntry) data.getSerializableExtra(EXTRA_ENTRY);
    }

    /** Shows the history list. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setupToolbar();
        setTitle(R.string.ctg_history_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, HistoryFragment.newInstance()).commit();
        }
    }

    /** Returns the picked entry and closes the screen. */
    @Override
    public void onItemSelected(HistoryEntry entry) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ENTRY, entry));
        finish();
    }
}
