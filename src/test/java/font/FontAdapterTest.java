/*
 * Drives FontAdapter inside a RecyclerView to check how a free user's rows look and which listener
 * callback each select click fires. It then checks through FontLoader and AppSettings that a saved
 * premium font reads back as the default until ModeDriver.buyPremium runs, reading the same
 * settings object before and after.
 */
package font;

import static com.solriria.calc.casio.retro.main.ModeDriver.buyPremium;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.settings2.AppSettings;
import app.theme.FontLoader;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The font list and the premium rule for fonts. */
@RunWith(RobolectricTestRunner.class)
public class FontAdapterTest {
    /**
     * Fonts are named by asset file name; the second test checks that FontLoader.isPremiumFont
     * splits them as their names say.
     */
    private static final String FREE_FONT = "DejaVuSansMono.ttf";
    private static final String PREMIUM_FONT = "DejaVuSansMono-Oblique.ttf";

    /**
     * A free user sees the premium font marked and is offered the upgrade when choosing it,
     * while a free font is chosen.
     */
    @Test
    public void freeUserChoosesFreeFontsAndIsOfferedTheUpgradeForPremiumOnes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.ThemeSolidWhite);
        FontAdapter adapter = new FontAdapter(activity);
        // The adapter lists three rows; the free font is expected at position 1 and the premium
        // font at 2.
        assertEquals(3, adapter.getItemCount());
        // Both callbacks append to one buffer, so the last assertion checks which callback each
        // click fired and in what order.
        StringBuilder heard = new StringBuilder();
        adapter.setListener(new FontAdapter.OnFontActionListener() {
            @Override
            public void onPremiumRequested() {
                heard.append("premium;");
            }

            @Override
            public void onFontChosen(String fontName) {
                heard.append(fontName).append(';');
            }
        });
        // Fonts loaded before are handed over at once, so the rows are complete when bound.
        FontLoader.loadTypeface(activity, FREE_FONT);
        FontLoader.loadTypeface(activity, PREMIUM_FONT);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out and bind its rows before the view
        // holders are looked up; without it findViewHolderForAdapterPosition could return null.
        shadowOf(Looper.getMainLooper()).idle();
        FontAdapter.FontViewHolder[] rows = new FontAdapter.FontViewHolder[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = (FontAdapter.FontViewHolder) list.findViewHolderForAdapterPosition(i);
        }
        // The row shows the font's name without the .ttf extension.
        assertEquals("DejaVuSansMono", rows[1].nameText.getText().toString());
        assertEquals(activity.getString(R.string.premium_only), rows[2].selectButton.getText().toString());

        rows[1].selectButton.performClick();
        rows[2].selectButton.performClick();
        // The free click passes the file name to onFontChosen; the premium click calls
        // onPremiumRequested instead.
        assertEquals(FREE_FONT + ";premium;", heard.toString());
    }

    /** A premium font saved earlier counts only while the user is paid. */
    @Test
    public void savedPremiumFontRevertsToTheDefaultForAFreeUser() {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(FontLoader.isPremiumFont(context, PREMIUM_FONT));
        assertFalse(FontLoader.isPremiumFont(context, FREE_FONT));
        AppSettings settings = new AppSettings(context);

        settings.setFontName(PREMIUM_FONT);
        // The rule is applied on read, not on write: the free user gets "monospace", yet the
        // stored value is kept, as the assertion after buyPremium shows.
        assertEquals("monospace", settings.getFontName());

        buyPremium();
        assertEquals(PREMIUM_FONT, settings.getFontName());
    }
}
