package com.solriria.calc.casio.retro.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import java.util.function.Function;
import java.util.function.Supplier;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.document.DocumentActivity;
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
        // Help opens the list of help pages through the current presenter.
        findViewById(R.id.btn_document).setOnClickListener(v -> presenter.openActivity(DocumentActivity.class));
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
    public CalculatorContract.Keypad getKeypad() {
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
            install(app.calc.ui.display.BaseDisplayFragment.TAG, app.calc.ui.display.BaseDisplayFragment::newInstance,
                    display -> new app.calc.ui.CalcEvaluator(this, display, getKeypad()));
        } else if (MainMode.TABLE.equals(mode)) {
            install(app.meltezo.TableDisplayFragment.TAG, app.meltezo.TableDisplayFragment::newInstance,
                    display -> new app.meltezo.TablePresenterImpl(this, display, getKeypad()));
        } else if (MainMode.MATRIX.equals(mode)) {
            install(app.ui.display.StatBaseFragment.TAG, app.ui.display.StatBaseFragment::newInstance,
                    display -> new app.ui.display.StatSelectionPresenter(this, display, getKeypad()));
        } else if (MainMode.VECTOR.equals(mode)) {
            install(app.vector.VectorDisplayFragment.TAG, app.vector.VectorDisplayFragment::newInstance,
                    display -> new app.ui.display.StatSelectionPresenter(this, display, getKeypad()));
        } else if (mode instanceof app.calc.mode.EquationMode) {
            // One display a solver mode: its grid has the mode's shape.
            app.calc.mode.EquationMode equationMode = (app.calc.mode.EquationMode) mode;
            install("ParamsDisplayFragment" + equationMode.getKey(),
                    () -> app.calc.solver.ParamsDisplayFragment.newInstance(equationMode),
                    display -> new app.calc.solver.MatrixSolverPresenter(this, display, getKeypad()));
        } else {
            new ComputeDisplayInstaller().accept(this);
        }
    }

    /**
     * Shows the display fragment under the tag, made by create when none is there yet, with the
     * presenter that presenter builds for it.
     */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> void install(String tag, Supplier<F> create,
                                              Function<F, CalculatorContract.View2> presenter) {
        F display = (F) findFragmentByTag(tag);
        if (display == null) {
            display = create.get();
        }
        setPresenter(presenter.apply(display));
        showFragment(display, tag);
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
