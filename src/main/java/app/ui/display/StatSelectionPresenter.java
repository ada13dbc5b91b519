/*
 * A calculator presenter whose screen is the statistics selection view. getPresenter and getScreen
 * both return that same screen, typed as StatSelectionContract.Presenter.
 */
package app.ui.display;

import calculator.presenter.CalculatorContract;
import calculator.presenter.CalculatorPresenter;

import com.solriria.calc.casio.retro.main.CalculatorActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class StatSelectionPresenter extends CalculatorPresenter implements StatSelectionContract.View {
    public String tag;
    private FileOutputStream outputStream;
    private ThreadDeath pendingDeath;

    public StatSelectionPresenter(CalculatorActivity activity,
                                  StatSelectionContract.Presenter screen,
                                  CalculatorContract.Keypad keypad) {
        super(activity, screen, keypad);
    }

    protected OutputStream openStream() {
        return null;
    }

    @Override
    public StatSelectionContract.Presenter getPresenter() {
        // The cast holds for the screen passed to the constructor, which is typed as
        // StatSelectionContract.Presenter.
        return (StatSelectionContract.Presenter) super.getScreen();
    }

    @Override
    public CalculatorContract.Screen getScreen() {
        // This goes through super.getScreen(), so there is no recursion.
        return getPresenter();
    }
}
