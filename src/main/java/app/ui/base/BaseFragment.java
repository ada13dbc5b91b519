package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.theme.ThemeHelper;

import java.io.FileReader;
import java.io.FilterReader;

public abstract class BaseFragment extends android.support.design.widget.BottomSheetDialogFragment {
    public FileReader reader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with ThemeHelper's inflater built from getContext(), not the one passed in;
        // attachToRoot is false, so container only supplies layout params.
        LayoutInflater themedInflater = ThemeHelper.createThemedInflater(getContext());
        return themedInflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * Layout resource that onCreateView inflates for this fragment.
     */
    protected abstract int getLayoutResId();

    private FilterReader createFilterReader() {
        return null;
    }

    private NoClassDefFoundError createNoClassDefError() {
        return null;
    }
}
