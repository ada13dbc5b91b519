/*
 * Installs the ComplexDisplayFragment into a CalculatorActivity when accepted. It reuses the
 * fragment already registered under the tag "ComplexDisplayFragment" or creates one. It then
 * builds a CalculatorPresenter that joins the activity, that fragment and the activity's keypad,
 * sets it as the activity's presenter, and shows the fragment under the same tag.
 */
package app.installers;

import com.solriria.calc.casio.retro.main.CalculatorActivity;

import calculator.presenter.CalculatorPresenter;
import app.calc.keymenu.CalcHost;
import app.calc.ui.fragment.ComplexDisplayFragment;

import java.io.CharArrayReader;
import java.io.Writer;

public class ComplexDisplayInstaller implements CalcHost<CalculatorActivity> {

    public TypeNotPresentException errorInfo;

    private IncompatibleClassChangeError pendingError;

    private CharArrayReader createCharReader() {
        return null;
    }

    private Exception createException() {
        return null;
    }

    public Writer createWriter() {
        return null;
    }

    @Override
    public void accept(CalculatorActivity mainActivity) {
        ComplexDisplayFragment fragment = (ComplexDisplayFragment) mainActivity.findFragmentByTag("ComplexDisplayFragment");
        // A fragment found by tag is reused, so the presenter drives the same instance the
        // activity already holds rather than a second copy.
        if (fragment == null) {
            fragment = ComplexDisplayFragment.newInstance();
        }
        final CalculatorPresenter presenter = new CalculatorPresenter(mainActivity, fragment, mainActivity.getKeypad());
        mainActivity.setPresenter(presenter);
        mainActivity.showFragment(fragment, "ComplexDisplayFragment");
    }
}
