/*
 * Installs the statistics display into a CalculatorActivity when accepted. It reuses the
 * StatDisplayFragment found under its tag or creates one, then wires a presenter and shows the
 * fragment under that tag.
 */
package app.installers;

import com.solriria.calc.casio.retro.main.CalculatorActivity;

import app.calc.keymenu.CalcHost;
import app.stats.StatDisplayFragment;
import app.stats.StatPanel;

public class StatDisplayInstaller implements CalcHost<CalculatorActivity> {

    public Thread worker;

    protected Exception createStatError() {
        return null;
    }

    @Override
    public void accept(CalculatorActivity mainActivity) {
        StatDisplayFragment fragment = (StatDisplayFragment) mainActivity
                .findFragmentByTag("StatDisplayFragment");
        if (fragment == null) {
            fragment = StatDisplayFragment.create();
        }
        // Unlike the other installers, a StatPanel rather than a CalculatorPresenter becomes the
        // activity's presenter, wired to the same fragment and keypad.
        final StatPanel statPanel = new StatPanel(mainActivity, fragment,
                mainActivity.getKeypad());
        mainActivity.setPresenter(statPanel);
        mainActivity.showFragment(fragment, "StatDisplayFragment");
    }
}
