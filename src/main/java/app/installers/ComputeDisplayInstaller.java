/*
 * Installs the ComputeDisplayFragment into a CalculatorActivity when accepted. It reuses the
 * fragment found under its tag or creates one, then wires a CalculatorPresenter to the activity,
 * that fragment and the activity's keypad.
 */
package app.installers;

import com.solriria.calc.casio.retro.main.CalculatorActivity;

import calculator.presenter.CalculatorPresenter;
import app.calc.keymenu.CalcHost;
import app.calc.ui.fragment.ComputeDisplayFragment;

public class ComputeDisplayInstaller implements CalcHost<CalculatorActivity> {

    protected NoSuchMethodError lastError;

    private NumberFormatException createNumberError() {
        return null;
    }

    protected ClassFormatError createClassError() {
        return null;
    }

    @Override
    public void accept(CalculatorActivity mainActivity) {
        ComputeDisplayFragment fragment = (ComputeDisplayFragment) mainActivity
                .findFragmentByTag("ComputeDisplayFragment");
        if (fragment == null) {
            fragment = ComputeDisplayFragment.newInstance();
        }
        // The presenter is set before showFragment, so it is already in place when the fragment is
        // shown under the same tag.
        mainActivity.setPresenter(new CalculatorPresenter(mainActivity, fragment, mainActivity.getKeypad()));
        mainActivity.showFragment(fragment, "ComputeDisplayFragment");
    }
}
