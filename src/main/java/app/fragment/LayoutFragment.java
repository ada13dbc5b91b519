/*
 * Abstract fragment base: onCreateView inflates the layout id each subclass supplies through
 * getLayoutId, using a themed inflater, and openPremiumScreen starts the premium-features activity
 * for a result.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.theme.ThemeHelper;

import com.solriria.calc.casio.retro.premium.PremiumFeaturesActivity;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileReader;
import java.nio.ReadOnlyBufferException;

public abstract class LayoutFragment extends Fragment {
    public CharConversionException conversionError;
    public Error error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater themedInflater = ThemeHelper.createThemedInflater(getContext());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = themedInflater.inflate(getLayoutId(), container, false);
        return view;
    }

    protected abstract int getLayoutId();

    public void openPremiumScreen() {
        Intent intent = new Intent(getActivity(), PremiumFeaturesActivity.class);
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // with request code 6032.
        startActivityForResult(intent, 6032);

    }

    protected File getCacheFile() {
        return null;
    }

    public IllegalThreadStateException getStateError() {
        return null;
    }

    public FileReader getReader() {
        return null;
    }

    public ReadOnlyBufferException getBufferError() {
        return null;
    }

}
