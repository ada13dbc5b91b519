// Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview), which no registry
// reachable here serves. It is not the real library: a plain search field without suggestions
// or animations.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for a toolbar search view: a FrameLayout holding one search field, hidden until
 * showSearch (or a click on the menu item given to setMenuItem) opens it. Every change of the
 * text is passed to OnQueryTextListener.onQueryTextChange; the search key submits the text to
 * onQueryTextSubmit, and when no listener takes the submission (it returns false) the search
 * closes, as in the real library.
 */
public class MaterialSearchView extends FrameLayout {
    /** The search field; gone while the search is closed. */
    private final EditText searchField;

    /** Whether the search is open. */
    private boolean searchOpen;

    /** Text last passed to onQueryTextChange, so that unchanged text is not passed again. */
    private String oldQueryText;

    /** Listener told of query changes and submissions; may be null. */
    private OnQueryTextListener onQueryTextListener;

    /**
     * Creates the view from a layout.
     *
     * @param context the view's context
     * @param attrs   the layout attributes
     */
    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchField = new EditText(context);
        searchField.setSingleLine(true);
        searchField.setInputType(InputType.TYPE_CLASS_TEXT);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setHint(android.R.string.search_go);
        searchField.setVisibility(View.GONE);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitQuery();
                return true;
            }
        });
        addView(searchField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the listener told of query changes and submissions.
     *
     * @param listener the listener, or null
     */
    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    /**
     * Ties the view to a toolbar menu item: clicking the item opens the search.
     *
     * @param menuItem the search item
     */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    /**
     * Tells whether the search is open.
     *
     * @return true while the search field is shown
     */
    public boolean isSearchOpen() {
        return searchOpen;
    }

    /** Opens the search: shows an empty search field, focuses it and shows the keyboard. */
    public void showSearch() {
        if (searchOpen) {
            return;
        }
        searchField.setText(null);
        searchField.setVisibility(View.VISIBLE);
        searchField.requestFocus();
        InputMethodManager input = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null) {
            input.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
        }
        searchOpen = true;
    }

    /**
     * Closes the search: clears the text (so the listener gets an empty query), hides the
     * keyboard and the search field.
     */
    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchField.setText(null);
        searchField.clearFocus();
        InputMethodManager input = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null) {
            input.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        }
        searchField.setVisibility(View.GONE);
        searchOpen = false;
    }

    /**
     * Passes changed text to the listener's onQueryTextChange.
     *
     * @param text the field's new text
     */
    private void onQueryChanged(CharSequence text) {
        String newText = text == null ? "" : text.toString();
        if (onQueryTextListener != null && !TextUtils.equals(newText, oldQueryText)) {
            onQueryTextListener.onQueryTextChange(newText);
        }
        oldQueryText = newText;
    }

    /**
     * Submits non-blank text to the listener's onQueryTextSubmit; when there is no listener or
     * it returns false, closes the search and clears the text.
     */
    private void submitQuery() {
        CharSequence query = searchField.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (onQueryTextListener == null || !onQueryTextListener.onQueryTextSubmit(query.toString())) {
                closeSearch();
                searchField.setText(null);
            }
        }
    }

    /**
     * Listener told of the search text.
     */
    public interface OnQueryTextListener {
        /**
         * Called when the user submits the query.
         *
         * @param query the submitted text
         * @return true when the listener handled the submission (the search stays open)
         */
        boolean onQueryTextSubmit(String query);

        /**
         * Called when the query text changes.
         *
         * @param newText the new text
         * @return true when the listener handled the change
         */
        boolean onQueryTextChange(String newText);
    }
}
