package com.solriria.calc.casio.retro.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import app.settings2.AppSettings;
import app.theme.FontLoader;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The font screen saves the font chosen for the display. */
@RunWith(RobolectricTestRunner.class)
public class FontSelectionActivityTest {

    /** A free font chosen on the list becomes the display font. */
    @Test
    public void choosingAFreeFontSavesItForTheDisplay() {
        FontSelectionActivity activity = Robolectric.buildActivity(FontSelectionActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is monospace, row 1 the free font of assets/fonts.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("DejaVuSansMono.ttf", new AppSettings(activity).getFontName());
        assertTrue(new AppSettings(activity).getTypeface() != FontLoader.loadTypeface(activity, "monospace"));
    }
}
