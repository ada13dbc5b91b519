package com.solriria.calc.casio.retro.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.history.HistoryActivity;
import com.solriria.calc.casio.retro.settings.SettingsActivity;
import com.soltavik.common.purchase.PremiumChecker;

import app.calc.mode.MainMode;
import app.clipboard.ExpressionClipboardManager;
import app.calc.mode.Mode;
import app.config.ConfigFactory;
import app.config.ConfigKeys;
import app.config.RemoteConfig;
import app.dialog.AdsExitDialog;
import app.history2.HistoryEntry;
import app.installers.ComplexDisplayInstaller;
import app.installers.ComputeDisplayInstaller;
import app.keyboard.FullKeyboardFragment;
import app.keyboard.KeyboardManager;
import app.keyboard.KeyboardState;
import app.keyboard.SimpleKeyboardFragment;
import app.settings2.AppSettings;
import app.storage.SerialDatabase;
import calculator.presenter.CalculatorContract;
import display.DisplayScale;

/**
 * The calculator screen and the app's launcher: a status line, the display of the current mode and
 * the keypad. The keypad fragment picks the mode; showMode puts that mode's display and presenter
 * in place.
 */
public class CalculatorActivity extends BaseActivity {
    /** Request code of the settings screen. */
    public static final int REQUEST_SETTINGS = 1001;
    /** Request code of the history screen. */
    public static final int REQUEST_HISTORY = 1002;
    private static final String KEYBOARD_TAG = "keyboard";

    private CalculatorContract.View2 presenter;
    private SerialDatabase database;

    /** Applies the settings, restores the variables and puts the keypad and display in place. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayScale.initDensity(this);
        AppSettings.resetDefaults(this, false);
        setupWindow();
        setContentView(R.layout.activity_calculator);
        database = new SerialDatabase(this);
        database.restoreAll();
        if (findFragmentByTag(KEYBOARD_TAG) == null) {
            Fragment keyboard = new KeyboardManager(this).getKeyboardMode() == KeyboardState.KeyboardMode.FULL_KEYBOARD
                    ? FullKeyboardFragment.newInstance(true) : SimpleKeyboardFragment.newInstance(true);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_keyboard, keyboard, KEYBOARD_TAG).commitNow();
        }
        showMode(MainMode.COMPUTE, false);
        getSupportFragmentManager().executePendingTransactions();
        ConfigFactory.getRemoteConfig().init(this);
        onContentCreated();
    }

    /** Brings back the expression copied in an earlier run, so that paste keeps its form. */
    @Override
    protected void onStart() {
        super.onStart();
        ExpressionClipboardManager.getInstance().restore(this);
    }

    /** Saves the variables when the screen leaves the foreground. */
    @Override
    protected void onPause() {
        database.saveAll();
        super.onPause();
    }

    /** The fragment shown under the given tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The keypad. */
    public CalculatorContract.Keypad G() {
        return (CalculatorContract.Keypad) findFragmentByTag(KEYBOARD_TAG);
    }

    /** Keeps the presenter that joins the current display and the keypad. */
    public void setPresenter(CalculatorContract.View2 presenter) {
        this.presenter = presenter;
    }

    /** Shows a mode's display fragment under the given tag, unless it is already shown. */
    public void showFragment(Fragment fragment, String tag) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_display, fragment, tag).commit();
        }
    }

    /**
     * Puts the display and presenter of the given mode in place: COMPUTE, COMPLEX and STAT through
     * their installers; BASE-N, TABLE, MATRIX, VECTOR and the equation solvers with their own
     * display and presenter. The presenter joins the keypad, whose mode presenter then draws on
     * the display.
     */
    public void showMode(Mode mode, boolean byUser) {
        if (MainMode.COMPLEX.equals(mode)) {
            new ComplexDisplayInstaller().accept(this);
        } else if (MainMode.STAT.equals(mode)) {
            new app.installers.StatDisplayInstaller().accept(this);
        } else if (MainMode.BASE_N.equals(mode)) {
            app.calc.ui.display.BaseDisplayFragment display = (app.calc.ui.display.BaseDisplayFragment)
                    findFragmentByTag(app.calc.ui.display.BaseDisplayFragment.TAG4);
            if (display == null) display = app.calc.ui.display.BaseDisplayFragment.setupButtons();
            setPresenter(new app.calc.ui.CalcEvaluator(this, display, G()));
            showFragment(display, app.calc.ui.display.BaseDisplayFragment.TAG4);
        } else if (MainMode.TABLE.equals(mode)) {
            app.meltezo.TableDisplayFragment display = (app.meltezo.TableDisplayFragment)
                    findFragmentByTag(app.meltezo.TableDisplayFragment.TAG);
            if (display == null) display = app.meltezo.TableDisplayFragment.setupButtons();
            setPresenter(new app.meltezo.TablePresenterImpl(this, display, G()));
            showFragment(display, app.meltezo.TableDisplayFragment.TAG);
        } else if (MainMode.MATRIX.equals(mode)) {
            app.ui.display.StatBaseFragment display = (app.ui.display.StatBaseFragment)
                    findFragmentByTag(app.ui.display.StatBaseFragment.TAG);
            if (display == null) display = app.ui.display.StatBaseFragment.newInstance();
            setPresenter(new app.ui.display.StatSelectionPresenter(this, display, G()));
            showFragment(display, app.ui.display.StatBaseFragment.TAG);
        } else if (MainMode.VECTOR.equals(mode)) {
            app.vector.VectorDisplayFragment display = (app.vector.VectorDisplayFragment)
                    findFragmentByTag(app.vector.VectorDisplayFragment.TAG7);
            if (display == null) display = app.vector.VectorDisplayFragment.newInstance2();
            setPresenter(new app.ui.display.StatSelectionPresenter(this, display, G()));
            showFragment(display, app.vector.VectorDisplayFragment.TAG7);
        } else if (mode instanceof app.calc.mode.EquationMode) {
            // One display a solver mode: its grid has the mode's shape.
            String tag = "ParamsDisplayFragment" + ((app.calc.mode.EquationMode) mode).getKey();
            app.calc.solver.ParamsDisplayFragment display = (app.calc.solver.ParamsDisplayFragment)
                    findFragmentByTag(tag);
            if (display == null) {
                display = app.calc.solver.ParamsDisplayFragment.newInstance((app.calc.mode.EquationMode) mode);
            }
            setPresenter(new app.calc.solver.MatrixSolverPresenter(this, display, G()));
            showFragment(display, tag);
        } else {
            new ComputeDisplayInstaller().accept(this);
        }
    }

    /** Called when the user picks another mode: a free user may see a full-screen ad. */
    public void onModeChanged() {
        if (!PremiumChecker.isPremium(this)) {
            getAdsManager().showFullscreenAds(null, false);
        }
    }

    /** Called when the remote settings arrive: the banner follows them. */
    public void onRemoteConfigFetched() {
        showBannerAds();
    }

    /** A settings reset rebuilds the screen with the defaults; a picked history entry is put back in the input. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS && resultCode == SettingsActivity.RESULT_RECREATE) {
            recreate();
        } else if (requestCode == REQUEST_HISTORY && resultCode == RESULT_OK) {
            HistoryEntry entry = HistoryActivity.getEntryFromIntent(data);
            if (entry != null && presenter != null) {
                presenter.getKeypad().setRow(entry.getInput().copyTerms());
            }
        }
    }

    /** Hardware keys go to the presenter first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (presenter != null && presenter.handleKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    /** Hardware keys go to the presenter first. */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return (presenter != null && presenter.handleKeyUp(keyCode, event)) || super.onKeyUp(keyCode, event);
    }

    /** A free user leaves through the exit dialog with an ad, when the remote settings ask for it. */
    @Override
    public void onBackPressed() {
        RemoteConfig config = ConfigFactory.getRemoteConfig();
        if (!PremiumChecker.isPremium(this) && config.getBoolean(ConfigKeys.keyShowAdsOnExit)) {
            AdsExitDialog.newInstance(getAdsManager().createBanner()).show(getSupportFragmentManager(), "exit");
        } else {
            super.onBackPressed();
        }
    }
}
