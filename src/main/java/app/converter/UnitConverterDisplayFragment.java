/*
 * Display panel for the unit converter, built on the calculator's ComputeDisplayFragment. After
 * the base has set the view up, it hides the mode, angle, output-type and memory indicators, the
 * history arrows and the formulas button, and for premium users the small upgrade button.
 * setConfig turns off the history and memory flags before the base applies them. The display
 * stores its input and its result under keys of its own.
 */
package app.converter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calc.display.StatusFlags;
import app.calc.ui.fragment.ComputeDisplayFragment;
import calculator.presenter.CalculatorContract;

import com.soltavik.common.purchase.PremiumChecker;
import com.solriria.calc.casio.retro.R;

import java.nio.Buffer;

public class UnitConverterDisplayFragment extends ComputeDisplayFragment implements CalculatorContract.Screen {
    /**
     * UnitConverterFragment looks the display up in its child fragments under this tag, so a
     * recreated parent reuses the existing instance.
     */
    public static final String TAG = "UnitConverterDisplayFra";
    public Number scaleValue;
    private VirtualMachineError vmError;
    private Buffer buffer;
    private Thread worker;
    
    /**
     * Always built with an empty Bundle passed to setArguments.
     */
    public static UnitConverterDisplayFragment newInstance() {
        Bundle bundle = new Bundle();
        UnitConverterDisplayFragment fragment = new UnitConverterDisplayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Looks views up through the activity, not this fragment's view, so it can hide a view
     * anywhere in the activity's layout.
     */
    private void hideView(int viewId) {
        // Skips silently when getActivity() is null or the view is absent from the layout.
        if (getActivity() == null) return;
        View view = getActivity().findViewById(viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qxwykdhftqxszmmua_mwtfigiwmaehppcooggwtkksppyqmwrszib, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so these hidden states override whatever the base set.
        hideView(R.id.txt_mode);
        hideView(R.id.btn_math_formulas);
        hideView(R.id.status_history_up);
        hideView(R.id.status_history_down);
        hideView(R.id.txt_angle_mode);
        hideView(R.id.txt_output_type);
        hideView(R.id.txt_m_value);
        if (PremiumChecker.isPremium(getContext())) {
            hideView(R.id.btn_upgrade_small);
        }
    }
    
    @Override
    public void setConfig(StatusFlags status) {
        // Cleared before calling super, so these indicators stay off whatever flags the caller
        // passed.
        status.setHistoryDown(false);
        status.setHistoryUp(false);
        status.setMValue(false);
        super.setConfig(status);
    }
    
    @Override
    protected String getExpressionKey() {
        // A fixed key, distinct from the one getResultKey returns.
        return "UnitConverterDisplayFragmentInput.class";
    }
    
    @Override
    protected String getResultKey() {
        return "UnitConverterDisplayFragmentResult.class";
    }
    
    public Short getFlag() {
        return null;
    }
    
    protected Appendable getOutput() {
        return null;
    }
    
    public IllegalMonitorStateException getMonitorError() {
        return null;
    }
}
