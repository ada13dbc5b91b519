package com.solriria.calc.casio.retro.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.solriria.calc.casio.retro.R;
import com.soltavik.common.utils.DensityUtil;

import java.util.List;

import app.calc.keyboard.ButtonLabel;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;
import app.view.button.MultiButtonView;

/**
 * A keypad key: a small row with its SHIFT and ALPHA labels above its main label or icon. The
 * children are built here, so a layout only names the key, its id and its main label
 * ({@code android:text}) or icon ({@code android:src}). The key's commands and labels are kept by
 * a {@link MultiButtonView}.
 */
public class BasicButtonView extends LinearLayout implements ButtonHost {
    /** Default main label size before the keypad's text scale is applied, in sp. */
    private static final float MAIN_TEXT_SP = 18f;
    /** SHIFT and ALPHA label size before the keypad's text scale is applied, in sp. */
    private static final float LABEL_TEXT_SP = 10f;

    private final MultiButtonView buttonView = new MultiButtonView(this);
    private final CalcTextView shiftLabel;
    private final CalcTextView alphaLabel;
    /** The main label, in the key while the key shows text. */
    private final CalcTextView mainText;
    /** The main icon, in the key while the key shows an icon. */
    private final CalcImageView mainIcon;
    /** The word under a placeholder icon from the layout; null when there is none. */
    private CalcTextView iconWord;
    /** Main label size from the layout ({@code android:textSize}) or the default, in pixels. */
    private final float mainTextSize;

    /** Creates a key from a layout. */
    public BasicButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);

        // Sorted by attribute id, as obtainStyledAttributes requires: textSize, src, text.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.src, android.R.attr.text});
        mainTextSize = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                MAIN_TEXT_SP, getResources().getDisplayMetrics()));
        Drawable icon = a.getDrawable(1);
        CharSequence text = a.getText(2);
        a.recycle();

        LinearLayout labelRow = new LinearLayout(context);
        labelRow.setOrientation(HORIZONTAL);
        labelRow.setGravity(Gravity.CENTER);
        shiftLabel = createLabel(context, DensityUtil.resolveColorAttribute(context, R.attr.colorAccent));
        alphaLabel = createLabel(context, ContextCompat.getColor(context, R.color.keypad_alpha_label));
        alphaLabel.setVisibility(GONE);
        labelRow.addView(shiftLabel);
        labelRow.addView(alphaLabel);
        addView(labelRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mainIcon = new CalcImageView(context);
        // Icons take the theme's text colour, like the labels of the other keys.
        mainIcon.setColorFilter(DensityUtil.resolveColorAttribute(context,
                android.R.attr.textColorPrimary), PorterDuff.Mode.SRC_IN);
        int size = DensityUtil.dpToPx(context, icon != null && text != null ? 14 : 24);
        mainIcon.setLayoutParams(new LayoutParams(size, size));
        mainText = new CalcTextView(context);
        mainText.setGravity(Gravity.CENTER);
        mainText.setMaxLines(1);
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
        mainText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (icon != null) {
            mainIcon.setImageDrawable(icon);
            addView(mainIcon);
            if (text != null) {
                // The icon's word, under it, for icons that are placeholders.
                iconWord = createLabel(context, DensityUtil.resolveColorAttribute(context,
                        android.R.attr.textColorPrimary));
                iconWord.setText(text);
                addView(iconWord, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        } else {
            mainText.setText(text);
            addView(mainText);
        }
        if (getBackground() == null) {
            ViewCompat.setBackground(this, createBackground(context));
        }
    }

    /** One of the two small labels above the main label. */
    private static CalcTextView createLabel(Context context, int color) {
        CalcTextView label = new CalcTextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, LABEL_TEXT_SP);
        label.setTextColor(color);
        label.setMaxLines(1);
        label.setPadding(DensityUtil.dpToPx(context, 2), 0, DensityUtil.dpToPx(context, 2), 0);
        return label;
    }

    /**
     * A rounded outline in the theme's text colour, with a ripple when the key is pressed (from
     * Lollipop on; older devices show the outline only).
     */
    private static Drawable createBackground(Context context) {
        int textColor = DensityUtil.resolveColorAttribute(context, android.R.attr.textColorPrimary);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtil.dpToPx(context, 6));
        shape.setStroke(Math.max(1, DensityUtil.dpToPx(context, 1)),
                Color.argb(64, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return shape;
        }
        int pressed = Color.argb(48, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
        return new RippleDrawable(ColorStateList.valueOf(pressed), shape, null);
    }

    /** Replaces the main label, for example with the division sign chosen in the settings. */
    public void setText(CharSequence text) {
        if (mainText != null) {
            mainText.setText(text);
        }
    }

    /** Appends commands to this key. */
    @Override
    public void addCommands(ButtonDescriptor... commands) {
        buttonView.addCommands(commands);
    }

    /** Runs the command of the current mode and returns its answer; false without a command. */
    @Override
    public boolean isAvailable() {
        return buttonView.isAvailable();
    }

    /** Forgets every command of this key. */
    @Override
    public void reset() {
        buttonView.reset();
    }

    /** Replaces the commands of this key. */
    @Override
    public void setCommands(List<ButtonDescriptor> commands) {
        buttonView.setCommands(commands);
    }

    /**
     * Shows the main, SHIFT and ALPHA labels. A main label of the other kind than the key shows
     * (a drawable id on a text key, text on an icon key) first puts the main view of its kind in
     * the key; the word of a placeholder icon shows with the icon only.
     */
    @Override
    public void setLabel(ButtonLabel label) {
        Object main = label == null ? null : label.getMain();
        boolean drawable = main instanceof Integer
                && "drawable".equals(getResources().getResourceTypeName((Integer) main));
        View shown = drawable ? mainIcon : mainText;
        if (label != null && getChildAt(1) != shown) {
            removeViewAt(1);
            addView(shown, 1);
            if (iconWord != null) iconWord.setVisibility(drawable ? VISIBLE : GONE);
        }
        buttonView.setLabel(label);
    }

    /** Selects the command for the given mode (SHIFT, ALPHA...). */
    @Override
    public void setMode(CommandMode mode) {
        buttonView.setMode(mode);
    }

    /** Scales the main and the small labels, 1 being the default size. */
    @Override
    public void setTextSizeScale(float scale) {
        if (mainText != null) {
            mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize * scale);
        }
        shiftLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, LABEL_TEXT_SP * scale);
        alphaLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, LABEL_TEXT_SP * scale);
    }
}
