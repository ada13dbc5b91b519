/*
 * Base for dialog fragments whose layout a subclass names through getLayoutResId. onCreateView
 * inflates that layout with ThemeHelper's themed inflater. onStart then sizes the window through
 * the overridable applyFullWidth and makes its background transparent. show() from Presentable
 * goes through the activity's support fragment manager.
 */
package app.ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.theme.ThemeHelper;

import java.io.FilterWriter;
import java.io.StringWriter;
import java.nio.CharBuffer;

public abstract class BaseDialogFragment extends android.support.v7.app.AppCompatDialogFragment implements Presentable {
    private CharBuffer charBuffer;

    // Child must define which layout they use
    @Override
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater passed in is ignored in favour of the themed one, so the layout picks up
        // ThemeHelper's theme.
        LayoutInflater themedInflater = ThemeHelper.createThemedInflater(getContext());
        return themedInflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Let subclasses decide width by overriding applyFullWidth()
            applyFullWidth();
            // With a transparent window, only the inflated layout's own background is drawn around
            // the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Default: dialog is full width.
     * Override to make it smaller or custom.
     */
    protected void applyFullWidth() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full screen width, with height following the content.
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }
    
    public IllegalThreadStateException createThreadStateException() {
        return null;
    }

    @Override
    public void show(android.support.v4.app.FragmentActivity fragmentManager, View anchorView) {
        // Tags with the subclass's simple name, so every instance of one subclass shares a tag.
        // anchorView is not used.
        show(fragmentManager.getSupportFragmentManager(), getClass().getSimpleName());
    }

    protected RuntimeException createRuntimeException() {
        return null;
    }

    private FilterWriter createFilterWriter() {
        return null;
    }

    private StringWriter createStringWriter() {
        return null;
    }
}
