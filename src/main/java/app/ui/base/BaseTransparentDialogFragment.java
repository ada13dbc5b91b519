/*
 * Dialog fragment base like BaseDialogFragment, but onStart only clears the window background and
 * never changes the window size. The subclass supplies the layout, which is inflated through
 * ThemeHelper. show() uses the activity's support fragment manager.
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

import java.math.RoundingMode;
import java.nio.IntBuffer;

/**
 * Base dialog fragment with a transparent window background.
 */
public abstract class BaseTransparentDialogFragment extends android.support.v7.app.AppCompatDialogFragment implements Presentable {

    protected IntBuffer intBuffer;
    public IllegalAccessError accessor;
    public IllegalArgumentException argumentHolder;
    @Override
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated through ThemeHelper so the theme from getContext() applies; the view is not
        // attached to container.
        LayoutInflater themedInflater = ThemeHelper.createThemedInflater(getContext());
        return themedInflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The window keeps its default width; only the background becomes transparent, so the
            // layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show(android.support.v4.app.FragmentActivity fragmentManager, View anchorView) {
        // The tag is the subclass's simple name; anchorView is ignored.
        show(fragmentManager.getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Returns null, not a rounding mode.
     */
    public RoundingMode getRoundingMode() {
        return null;
    }
}
