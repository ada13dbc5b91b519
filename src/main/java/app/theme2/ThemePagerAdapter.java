/*
 * Pages through the themes returned by ThemeHelper.getThemes, which is read once in the
 * constructor. FragmentStatePagerAdapter calls getItem when a page is needed, and each page
 * becomes a ThemeFragment built from the option's style id and its position. Page titles are the
 * option labels. PageListener declares callbacks for pages changing or being added.
 */
package app.theme2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.theme.ThemeHelper;
import app.theme.ThemeOption;

import java.io.FileDescriptor;
import java.util.ArrayList;

public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    protected FileDescriptor descriptor;

    public interface PageListener {

        void onPagesChanged();
        void onPageAdded(ThemeOption themeOption);

    }

    private final ArrayList<ThemeOption> pages;

    public ThemePagerAdapter(Context c, FragmentManager fm) {
        super(fm);
        pages = ThemeHelper.getThemes(c);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed as the fragment's index argument alongside the style.
        return ThemeFragment.newInstance(pages.get(position).getStyleId(), position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = pages.get(position).getLabel();
        if (ThemeHelper.isPaidThemeIndex(position)) {
            title += "";
        }
        return title;
    }
}
