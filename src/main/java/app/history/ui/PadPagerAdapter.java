package app.history.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solriria.calc.casio.retro.R;

import java.io.InvalidObjectException;

/**
 * Pages are the two pad views already in the fragment's layout; instantiateItem looks them up
 * through fragment.getView() and never adds them to container.
 */
public class PadPagerAdapter extends PagerAdapter {

    private static final int[] PAD_IDS = new int[] {R.id.pad_left, R.id.pad_right};

    private final Fragment fragment;

    public PadPagerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position must be 0 or 1, the range getCount gives; other values throw
        // ArrayIndexOutOfBoundsException. findViewById returns null when the id is absent.
        int resId = PAD_IDS[position];
        View view = fragment.getView().findViewById(resId);

        return view;
    }

    private UnknownError lastFailure;

    @Override
    public int getCount() {
        return PAD_IDS.length;
    }

    protected InvalidObjectException error;

}
