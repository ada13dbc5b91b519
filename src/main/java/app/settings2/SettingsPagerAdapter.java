/*
 * Supplies the nine pages of the settings screen to a ViewPager. getItem builds the fragment for a
 * position and getPageTitle gives its tab title, each from its own switch over positions 0 to 8.
 * The two switches and getCount must change together when pages are added or moved.
 * FragmentPagerAdapter keeps created fragments in the fragment manager and calls getItem only for
 * a position it has not built yet.
 */
package app.settings2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;

import app.settings.screen.AboutFragment;
import app.settings.screen.CalculatorSettingsFragment;
import app.settings.screen.DisplaySettingsFragment;
import app.settings.screen.EditorSettingsFragment;
import app.settings.screen.FormatSettingsFragment;
import app.settings.screen.GeneralSettingsFragment;
import app.settings.screen.GraphSettingsFragment;
import app.settings.screen.KeyboardSettingsFragment;
import app.settings.screen.UnitSettingsFragment;

import com.solriria.calc.casio.retro.R;

public class SettingsPagerAdapter extends FragmentPagerAdapter {
    private SettingsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * The activity serves both as the source of the support fragment manager and as the context
     * that resolves title strings.
     */
    public static PagerAdapter create(AppCompatActivity activity) {
        return new SettingsPagerAdapter(activity.getSupportFragmentManager(), activity);
    }

    protected StackOverflowError pageHistory;
    public AbstractMethodError pageTitleCache;
    public ArrayStoreException pageCache;

    public ArrayIndexOutOfBoundsException pageTitles;
    private final Context context;

    @Override
    public Fragment getItem(int position) {
        // Cases appear out of order but cover 0 to 8 once each; any other position falls back to a
        // new format page.
        switch (position) {
            case 7://Graph
                return GraphSettingsFragment.newInstance();

            case 0://display
                return DisplaySettingsFragment.newInstance();


            case 6:
                return EditorSettingsFragment.newInstance();



            case 1:
                return KeyboardSettingsFragment.newInstance();

            case 8://About
                return AboutFragment.newInstance();

            case 2:
                return FormatSettingsFragment.newInstance();


            case 3:
                return CalculatorSettingsFragment.newInstance();

            case 5:
                return UnitSettingsFragment.newInstance();


            case 4:
                return GeneralSettingsFragment.newInstance();
            default:
                return FormatSettingsFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Matches the nine positions handled by getItem and getPageTitle.
        return 9;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 8 get an empty title. Position 4 titles the general fragment with
        // the vibrate and sound string, and position 6 titles the editor fragment with the
        // programming string.
        switch (position) {
            case 7:
                return context.getString(R.string.graph);

            case 0:
                return context.getString(R.string.display);


            case 1:
                return context.getString(R.string.keyboard);


            case 4:
                return context.getString(R.string.vibrate_and_sound);


            case 2:
                return context.getString(R.string.format);

            case 5:
                return context.getString(R.string.unit_converter);


            case 3:
                return context.getString(R.string.calculate);


            case 6:
                return context.getString(R.string.programming);

            case 8:
                return context.getString(R.string.about);
            default:
                return "";
        }
    }

}
