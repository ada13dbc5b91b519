/*
 * Shows the base-N display and a hint label that names the radix and bit width. The hint text is
 * set when the view is created, saved into the instance state under base_info, restored from
 * there, and later replaced through setTitle.
 */
package app.calc.ui.display;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.InvalidMarkException;

import app.calc.base.Calculator;
import app.calc.base.Radix;
import app.calc.ui.fragment.ComputeDisplayFragment;

import com.solriria.calc.casio.retro.R;

public class BaseDisplayFragment extends ComputeDisplayFragment
{
    public static final String TAG = "BaseNDisplayFragment";
    private TextView hintView;

    private InvalidMarkException buildMark() { return null; }

    /**
     * The arguments are an empty Bundle, so the fragment receives no creation options.
     */
    public static BaseDisplayFragment newInstance () {
        Bundle arguments = new Bundle();
        BaseDisplayFragment fragment = new BaseDisplayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    protected AssertionError createAssertionError() {
        return null;
    }

    @Override
    protected String getResultKey() {
        return "base_display_result.class";
    }

    @Override
    protected String getExpressionKey() {
        return "base_display_expression.class";
    }

    /** The base-N display keeps a single line: no new display line is added. */
    @Override
    public boolean createNewDisplayView() {
        return false;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedState) { return inflater.inflate(R.layout.ethdzvqebonmg_tzggtjmsixfuaogirrrilqudjrzzniwlsclsdho, container, false); }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated (View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        hintView = ((TextView) view.findViewById(R.id.display_hint));
        // With no saved hint, the label starts as decimal plus the configured bit width, for
        // example DECIMAL(32 bits) when getBits returns 32. Otherwise the saved text is restored
        // unchanged.
        if ((savedState == null) || (!savedState.containsKey("base_info"))) {
            Calculator.BitWidth bitWidth = settings.getBitSize();
            hintView.setText(Radix.DECIMAL.name() + "(" + bitWidth.getBits() + " bits)");
        }
        else
        {
            hintView.setText(savedState.getString("base_info"));
        }
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        // hintView stays null until onViewCreated runs, so the save is skipped if the view was
        // never built.
        if (hintView != null)
            outState.putString("base_info", hintView.getText().toString());
    }

    @Override
    public void setTitle (String title) {
        // Titles that arrive before the view exists are dropped, not queued.
        if (hintView != null)
            hintView.setText(title);
    }
}
