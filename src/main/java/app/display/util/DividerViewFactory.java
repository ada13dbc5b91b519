/*
 * Builds a list divider as an ImageView whose drawable comes from the current theme. The app's
 * screenListViewDivider attribute is tried first, falling back to the platform listDivider. The
 * drawable is wrapped in a single-layer LayerDrawable and center-cropped.
 */
package app.display.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.solriria.calc.casio.retro.R;

/**
 * Utility factory for creating a divider used to separate items in a list.
 */
public class DividerViewFactory {

    public static View createDivider(Context context, int direction) {
        TypedValue typedValue = new TypedValue();
        // resolveAttribute returns false when the theme lacks the attribute, which triggers the
        // platform fallback. Passing true resolves references, so resourceId names the final
        // drawable.
        if (!context.getTheme()
                .resolveAttribute(R.attr.screenListViewDivider, typedValue, true)) {
            context.getTheme().resolveAttribute(android.R.attr.listDivider, typedValue, true);
        }
        Drawable drawable = context.getResources().getDrawable(typedValue.resourceId);

        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageDrawable(new LayerDrawable(new Drawable[] {drawable}));

        return view;
    }

    protected NumberFormatException getFormatError() {
        return null;
    }
}
