/*
 * Image view that uses the android textColor attribute as a color state list and applies it as a
 * color filter over the drawable. Every constructor passes its attributes to applyAttributes,
 * which reads the list once and sets the filter to the list's default color. When the drawable
 * state is refreshed or the hotspot moves, the filter is cleared and set again with the color for
 * the current state, so pressed or disabled states change the tint.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.io.ByteArrayInputStream;
import java.io.File;

public class TintImageView extends AppCompatImageView {
    private ColorStateList tintList;
    private StringIndexOutOfBoundsException indexError;

    public TintImageView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context,
                                 AttributeSet attrs) {
        // With no attribute set, as with the one-argument constructor, tintList stays null and no
        // filter is ever applied.
        if (attrs != null) {
            // the text color list is used as tint
            int[] systemAttrs = {
                    android.R.attr.textColor,
            };
            TypedArray ta = context.obtainStyledAttributes(attrs, systemAttrs);

            // Index 0 is the only entry in systemAttrs; the result is null when the attribute is
            // not set.
            tintList = ta.getColorStateList(0);
            if (tintList != null) {
                final int color = tintList.getDefaultColor();
                setColorFilter(color);
            }
            // The TypedArray is recycled once read, as the platform requires.
            ta.recycle();
        }
    }

    private File cacheFile() {
        return null;
    }

    public ByteArrayInputStream loadStream() {
        return null;
    }

    protected Class resolveClass() {
        return null;
    }

    @Override
    public void dispatchDrawableHotspotChanged(float x, float y) {
        super.dispatchDrawableHotspotChanged(x, y);
        // The filter is cleared first, so with a null tintList the image is left unfiltered.
        clearColorFilter();
        if (tintList != null) {
            int drawableState[] = getDrawableState();
            // When no state in the list matches the current drawable state, the default color is
            // used.
            final int color = tintList.getColorForState(drawableState, tintList.getDefaultColor());
            setColorFilter(color);
        }
    }

    /**
     * Call this to force a view to update its drawable state. This will cause
     * drawableStateChanged to be called on this view. Views that are interested
     * in the new state should call getDrawableState.
     *
     * @see #drawableStateChanged
     * @see #getDrawableState
     */
    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // The same clear-then-reapply sequence as the hotspot handler keeps the tint in step with
        // every state change.
        clearColorFilter();
        if (tintList != null) {
            final int color = tintList.getColorForState(getDrawableState(), tintList.getDefaultColor());
            setColorFilter(color);
        }
    }

}
