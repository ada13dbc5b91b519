/*
 * Routes key presses to the presenter at the top of a keyboard stack, switches calculator modes,
 * and gives key feedback by sound and vibration. changeMode empties the stack, pushes the fragment
 * for the chosen mode and tells the callback view to show that mode. setDisplayState then attaches
 * the new presenter to the callback and hands it any row that arrived before it. Clicks go to the
 * presenter unless they are the mode, page or settings keys. onReset replays the preferences at
 * startup; later changes arrive through the listener that onResume registers and onDestroy
 * removes.
 */
package app.keyboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DensityUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.converter.UnitConverterActivity;
import com.solriria.calc.casio.retro.formulas.FormulasActivity;
import com.solriria.calc.casio.retro.main.CalculatorActivity;
import com.solriria.calc.casio.retro.view.calcbutton.BasicButtonView;
import app.base.BaseNCalc;
import app.calc.mode.EquationMode;
import app.calc.mode.InequalityMode;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.calc.mode.ModeRegistry;
import app.calc.mode.PolynomialMode;
import app.calc.mode.SystemEquationMode;
import app.theme.ClipboardUtils;
import app.converter.CurrencyConverterFragment;
import app.display.cursor.CursorActions;
import app.view.button.ButtonHost;
import calculator.presenter.CalculatorContract;
import app.export.PlainTextExporter;
import app.calc.format.ExpressionFormatter;
import app.calc.keyboard.BitKeyboard;
import app.calc.keyboard.ViewActionListener;
import app.history.ui.HistoryAdapter;
import app.math.matrix.Row;
import app.clipboard.ExpressionClipboardManager;
import app.solve.SolveController;
import app.solve.result.ExtremumResultHandler;
import app.solve.result.FourVarResultHandler;
import app.solve.result.RootListHandler;
import app.solve.result.ThreeVarResultHandler;
import app.solve.result.TwoVarResultHandler;
import app.solve.result.ValueResultHandler;
import app.stat.menu.StatFragment;
import app.table.TableFragment;
import app.token.Token;
import app.ui.complex.ComplexFragment;
import app.matrix.menu.MatrixFragment;
import app.vector.VectorFragment;

public class FullKeyboardFragment extends BaseKeyboardFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, CursorActions {
    public static final String TAG = "FullKeyboardFragment";
    /**
     * Bundle key under which onSaveInstanceState stores currentMode, so that onViewCreated can
     * restore the same mode after re-creation.
     */
    public static final String MODE_KEY = "KEY_MODE";
    /**
     * Argument key for the active flag. When it is false, onClick ignores every key and
     * onViewCreated applies no mode.
     */
    public static final String ACTIVE_EXTRA = "EXTRA_ACTIVE";

    /**
     * The current presenter, set through setDisplayState. It may be null, so most callers check it
     * before use.
     */
    private KeyboardPresenter presenter;

    /**
     * The mode that changeMode last applied. It is compared by reference to skip repeated switches
     * and to detect entering or leaving BASE_N.
     */
    private Mode currentMode;

    /**
     * A row given to setRow while no presenter exists. setDisplayState delivers it and clears it
     * once both a presenter and a callback are present.
     */
    private Row pendingClip;
    private Dialog modeDialog;
    private boolean active = true;

    private Vibrator vibrator;

    private AudioManager audioManager;
    private SoundPool soundPool;
    /**
     * Stays -1 until a sample load returns an id; the sound-path branch checks it before stopping
     * anything.
     */
    private int soundId = -1;
    /**
     * Set by the load-complete listener; playSound stays silent until it is true.
     */
    private boolean soundLoaded = false;

    /**
     * The calculator view that the presenter attaches to. Cursor moves, settings, paste and mode
     * display do nothing while it is null.
     */
    private CalculatorContract.View2 callback;

    /**
     * Stores the active flag in the fragment arguments, where it survives re-creation, and
     * onViewCreated reads it back from there.
     */
    public static FullKeyboardFragment newInstance(boolean isActive) {
        Bundle args = new Bundle();
        args.putBoolean(ACTIVE_EXTRA, isActive);
        FullKeyboardFragment fragment = new FullKeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Logs an analytics event on every call, even for an unchanged mode, before the early return.
     * isUser marks a pick from the mode dialog. Such a pick notifies CalculatorActivity, and for
     * the unit converter it opens the converter activity instead of swapping keyboards.
     */
    private void changeMode(Mode mode, boolean isUser) {
        if (getContext() != null) {
            // The event name is "change_mode" followed by the mode's string form.
            String message = "change_mode" + mode;
            FirebaseAnalytics.getInstance(getContext()).logEvent(message, new Bundle());
        }
        // Compares by reference, not with equals, so only the very same mode object is skipped.
        if (currentMode == mode) return; //if mode not change
        if (isUser) {
            FragmentActivity activity = getActivity();
            if (activity instanceof CalculatorActivity) {
                ((CalculatorActivity) activity).onModeChanged();
            }
        }

        // Each branch calls removeAllKeyboards before pushKeyboardListener, so the new mode's
        // fragment is the only one on the stack.
        if (MainMode.COMPUTE.equals(mode)) {
            removeAllKeyboards();
            pushKeyboardListener(new CalcActivity());
            if (callback != null) callback.showMode(mode);
        } else if (MainMode.COMPLEX.equals(mode)) {
            removeAllKeyboards();
            pushKeyboardListener(new ComplexFragment());
            if (callback != null) callback.showMode(mode);
        } else if (MainMode.STAT.equals(mode)) {
            removeAllKeyboards();
            pushKeyboardListener(new StatFragment());
            if (callback != null) {
                callback.showMode(mode);
                // STAT passes the btn_one view to handleStatKey. MATRIX and VECTOR do the same
                // with btn_four and btn_five. All three do it only when a callback is set.
                getDisplayState().handleStatKey(getView().findViewById(R.id.btn_one));
            }
        } else if (MainMode.BASE_N.equals(mode)) {
            removeAllKeyboards();
            pushKeyboardListener(new BaseNCalc());
            if (callback != null) callback.showMode(MainMode.BASE_N);
        } else if (MainMode.TABLE.equals(mode)) {
            removeAllKeyboards();
            pushKeyboardListener(new TableFragment());
            if (callback != null) callback.showMode(MainMode.TABLE);
        } else if (MainMode.MATRIX.equals(mode)) {
            removeAllKeyboards();
            pushKeyboardListener(new MatrixFragment());
            if (callback != null) {
                callback.showMode(MainMode.MATRIX);
                getDisplayState().handleMatrixKey(getView().findViewById(R.id.btn_four));
            }
        } else if (MainMode.VECTOR.equals(mode)) {
            removeAllKeyboards();
            pushKeyboardListener(new VectorFragment());
            if (callback != null) {
                callback.showMode(MainMode.VECTOR);
                getDisplayState().handleVectorKey(getView().findViewById(R.id.btn_five));
            }
        } else if (mode instanceof InequalityMode) {
            // Every solver mode is an EquationMode; polynomial and system modes have their own
            // branches below, so only inequalities take this one.
            SolveController solveFragment = new SolveController<>((EquationMode) mode, new ValueResultHandler());
            removeAllKeyboards();
            pushKeyboardListener(solveFragment);
            if (callback != null) {
                callback.showMode(mode);
            }
        } else if (mode instanceof PolynomialMode) {
            // A degree-2 polynomial gets an extremum handler; every other degree gets a root list.
            if (((PolynomialMode) mode).getDegree() == 2) {
                SolveController solveFragment = new SolveController<>((EquationMode) mode, new ExtremumResultHandler());
                removeAllKeyboards();
                pushKeyboardListener(solveFragment);
                if (callback != null) {
                    callback.showMode(mode);
                }
            } else {
                SolveController solveFragment = new SolveController<>((EquationMode) mode, new RootListHandler());
                removeAllKeyboards();
                pushKeyboardListener(solveFragment);
                if (callback != null) {
                    callback.showMode(mode);
                }
            }
        } else if (mode instanceof SystemEquationMode) {
            // Variable counts other than 2, 3 or 4 match no case: the fragment stays as it was,
            // yet currentMode is still updated below.
            switch (((SystemEquationMode) mode).getUnknowns()) {
                case 2: {
                    SolveController solveFragment = new SolveController<>((EquationMode) mode, new TwoVarResultHandler());
                    removeAllKeyboards();
                    pushKeyboardListener(solveFragment);
                    if (callback != null) {
                        callback.showMode(mode);
                    }
                    break;
                }
                case 3: {
                    SolveController solveFragment = new SolveController<>((EquationMode) mode, new ThreeVarResultHandler());
                    removeAllKeyboards();
                    pushKeyboardListener(solveFragment);
                    if (callback != null) {
                        callback.showMode(mode);
                    }
                    break;
                }
                case 4: {
                    SolveController solveFragment = new SolveController<>((EquationMode) mode, new FourVarResultHandler());
                    removeAllKeyboards();
                    pushKeyboardListener(solveFragment);
                    if (callback != null) {
                        callback.showMode(mode);
                    }
                    break;
                }
            }
        } else if (mode.equals(ModeRegistry.unitConverter)) {
            // A user pick opens the converter activity and returns before currentMode changes, so
            // the keyboard keeps its previous mode. If the callback is null, nothing is pushed and
            // currentMode is still set below. A non-user switch pushes the currency converter
            // fragment instead.
            if (isUser) {
                if (callback != null) {
                    callback.openActivity(UnitConverterActivity.class);
                    return;
                }
            } else {
                removeAllKeyboards();
                pushKeyboardListener(new CurrencyConverterFragment());
                if (callback != null) {
                    callback.showMode(mode);
                }
            }
        }

        // Must run before currentMode is overwritten: it compares the old mode with the new one to swap
        // the listener only when entering or leaving BASE_N. BASE_N to BASE_N cannot reach here
        // because of the early return.
        if (currentMode == MainMode.BASE_N) {
            // Leaving BASE_N rebuilds the standard key binder from KeyboardManager, while entering
            // it installs BitKeyboard. In both cases setupButtons rebinds the views to the new
            // binder.
            ViewActionListener helper = new KeyboardManager(getContext()).createListener(this);
            setRenderer(helper);
            setupButtons(getView());
        } else if (mode == MainMode.BASE_N) {
            ViewActionListener helper = new BitKeyboard(this);
            setRenderer(helper);
            setupButtons(getView());
        }

        currentMode = mode;
    }

    /**
     * On API 21 and up, builds a pool with game and sonification attributes and up to 10 streams;
     * older devices get a one-stream pool on the notification stream. A failed load is printed and
     * leaves soundId at -1. The AudioManager is cached here for playSound.
     */
    private void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(audioAttrib).setMaxStreams(10);

            this.soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        }
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Runs for any completed load, whatever its status.
                soundLoaded = true;
            }
        });
        try {
            String soundPath = settings.getSoundPath();
            AssetFileDescriptor descriptor = getContext().getAssets().openFd(soundPath);
            soundId = soundPool.load(descriptor, 1);
            descriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The volume follows the music stream. For example, a level of 5 out of a maximum of 15 plays
     * at about 0.33 on both channels, with priority 1, no loop and normal rate.
     */
    private void playSound() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "playSound() called");
        if (settings.isPlaySound()) {
            float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume =
                    (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = actualVolume / maxVolume;
            if (soundLoaded) {
                soundPool.play(soundId, volume, volume, 1, 0, 1f);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the sound pool and removes the preference listener that onResume registered.
        soundPool.stop(soundId);
        soundPool.release();
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Must come before onReset, whose sound-path branch uses soundPool. That branch
        // loads the sample a second time.
        initSoundPool();

        onReset();
        // Read after onReset, so preferences are applied even to an inactive keyboard.
        active = getArguments().getBoolean(ACTIVE_EXTRA);

        if (active) {
            // A saved mode takes precedence over the default. Presenter state is restored only if
            // a presenter exists once changeMode has run.
            boolean hasSavedInstance = savedInstanceState != null && savedInstanceState.containsKey(MODE_KEY);
            if (hasSavedInstance) {
                changeMode((Mode) savedInstanceState.getSerializable(MODE_KEY), false);
                if (presenter != null) {
                    presenter.restoreState(savedInstanceState);
                }
            } else {
                changeMode(mode, false);
            }
        }
    }

    /**
     * addCallback and setDisplayState can come in either order. Each one attaches the presenter to
     * the callback only when the other half is already present.
     */
    @Override
    public void addCallback(CalculatorContract.View2 listener) {
        this.callback = listener;

        if (presenter != null) {
            presenter.attachView(listener);
        }
    }

    @Override
    public void setRow(Row row) {
        if (getDisplayState() != null) {
            pendingClip = null;
            getDisplayState().setRow(row);
        } else {
            pendingClip = row;
        }
    }

    /** paste input */
    @Override
    public void onPaste() {
        // Tries the app's own expression clipboard first, then parses plain system text with
        // ExpressionFormatter. Nothing found shows clipboard_empty. Any exception, including a
        // parse failure, shows invalid_input. Without a presenter, callback or screen, the paste
        // is dropped silently.
        try {
            //get clipboard
            Row data = ExpressionClipboardManager.getInstance().fetch(getContext());
            //paste string
            if (data == null) {
                CharSequence content = ClipboardUtils.getClipboardText(getContext());
                if (content != null) {
                    data = ExpressionFormatter.parse(content.toString());
                }
            }
            //if cilpboard have nothing
            if (data == null) {
                DensityUtil.toast(getActivity(), R.string.clipboard_empty, Toast.LENGTH_SHORT);
                return;
            }

            if (getDisplayState() == null || callback == null || callback.getScreen() == null) return;

            getDisplayState().insertTokens(data.toArray(new Token[data.size()]));
        } catch (Exception ex) {
            DensityUtil.toast(getActivity(), R.string.invalid_input, Toast.LENGTH_SHORT);
            ex.printStackTrace();
        }
    }

    /** copy output */
    public void copyOutput() {
        // Exports the current row as plain text and stores both the row and the text on the
        // clipboard. On failure, the exception message is shown as a toast.
        if (getDisplayState() != null) {
            try {
                PlainTextExporter exporter = new PlainTextExporter();
                Row row = getDisplayState().getCurrentRow();
                String s = exporter.export(row);
                ExpressionClipboardManager.getInstance().setClipboard(getContext(), row, s);
                DensityUtil.toast(getActivity(), R.string.copied, Toast.LENGTH_SHORT);
            } catch (Exception e) {
                DensityUtil.toast(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
                return;
            }
        } else {
            DensityUtil.toast(getActivity(), R.string.cannot_copy, Toast.LENGTH_SHORT);
        }
    }

    /** vibrate on key */
    public void vibrate() {
        // The vibration length comes from settings. Any exception from the vibrator is ignored, so
        // a key press never fails on it.
        if (settings != null && vibrator != null && settings.isVibrate()) {
            try {
                vibrator.vibrate(settings.getVibrateStrength());
            } catch (Exception ignored) {
            }
        }
    }

    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onCursorMoveLeft() {
        // Forwards the move to the callback's screen and vibrates only when a callback is set; the
        // other three directions work the same way.
        if (callback != null) {
            callback.getScreen().onCursorMoveLeft();
            vibrate();
        }
    }

    @Override
    public void onCursorMoveRight() {
        if (callback != null) {
            callback.getScreen().onCursorMoveRight();
            vibrate();
        }
    }

    @Override
    public void onCursorMoveUp() {
        if (callback != null) {
            callback.getScreen().onCursorMoveUp();
            vibrate();
        }
    }

    @Override
    public void onCursorMoveDown() {
        if (callback != null) {
            callback.getScreen().onCursorMoveDown();
            vibrate();
        }
    }

    /**
     * Home and End do nothing in this fragment.
     */
    @Override
    public void onCursorHome() {
    }

    @Override
    public void onCursorEnd() {
    }

    @Override
    public KeyboardPresenter getDisplayState() {
        return presenter;
    }

    @Override
    public void setDisplayState(KeyboardPresenter presenter) {
        this.presenter = presenter;
        if (presenter != null && callback != null) {
            setCommandMode(presenter.getCommandMode());
            presenter.attachView(callback);
            if (pendingClip != null) {
                presenter.setRow(pendingClip);
                pendingClip = null;
            }
        }
    }


    @Override
    public void onReset() {
        Log.d(TAG, "onReset() called");
        onSharedPreferenceChanged(null, getString(R.string.key_sound_path));
        onSharedPreferenceChanged(null, getString(R.string.key_page_scroll));
        onSharedPreferenceChanged(null, getString(R.string.key_keyboard_scroll));
        onSharedPreferenceChanged(null, getString(R.string.key_decimal_separator));
    }

    @Override
    public void pressKey(int id) {
        for (ButtonHost button : keyboardViews) {
            if (button instanceof View && button.getId() == id) {
                onClick((View) button);
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentMode != null) outState.putSerializable(MODE_KEY, currentMode);
        if (presenter != null) presenter.saveState(outState);
    }

    /**
     * Dismisses any dialog that is still showing. The list views are looked up only after the
     * dialog is passed to DensityUtil.showDialog, and the adapter lists the modes to pick from.
     */
    protected void showModeDialog(View anchor) {
        if (modeDialog != null && modeDialog.isShowing()) modeDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(R.layout.dialog_select_mode);
        modeDialog = builder.create();
        DensityUtil.showDialog(getActivity(), modeDialog);

        RecyclerView recyclerView = (RecyclerView) modeDialog.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        HistoryAdapter adapter = new HistoryAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setListener(new HistoryAdapter.HistoryListener() {
            @Override
            public void onSelect(Mode mode) {
                // A pick closes the dialog and switches mode as a user choice.
                modeDialog.dismiss();
                changeMode(mode, true);
            }

            @Override
            public void onInfo(Mode mode) {
                // The info button opens the formulas screen for the mode, passing the mode's extra
                // as the document id.
                FirebaseAnalytics.getInstance(getContext()).logEvent("open_math_formulas", new Bundle());
                Intent intent = new Intent(getActivity(), FormulasActivity.class);
                intent.putExtra(
                        "com.solriria.calc.casio.retro.formulas.ytivitcAsalumroF_eEg_hOjkhIoXhWWdWBcETFuIgLGcWE.EXTRA_DOCUMENT_ID",
                        mode.getExtra());
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void onResume() {
        // Registered here but removed only in onDestroy, so preference changes still arrive while
        // the fragment is paused.
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // An inactive keyboard swallows every click.
        if (!active) return;
        switch (view.getId()) {
            case R.id.btn_modes:
            case R.id.txt_mode:
                showModeDialog(view);
                break;
            case R.id.btn_default_keyboard:
                // Page 0 is the default keypad and page 1 the premium one.
                if (keyboardPager != null) keyboardPager.setCurrentItem(0);
                break;
            case R.id.btn_premium_keyboard:
                if (keyboardPager != null) keyboardPager.setCurrentItem(1);
                break;
            case R.id.btn_setting:
                if (callback != null) callback.openSettings();
                break;
            default:
                try {
                    // Every other key goes to the presenter. Exceptions, including one from a null
                    // presenter, are logged only in debug builds, so a failing key silently does
                    // nothing.
                    getDisplayState().handleClick(view);
                } catch (Exception e) {
                    if (DebugLog.DEBUG) DebugLog.log(TAG, "onClick: ", e);
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Presses SHIFT and then repeats the click, so a long press runs the key's SHIFT command.
        vibrate();
        pressKey(R.id.btn_shift);
        onClick(v);
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Skipped while detached, because getString and the asset lookups need an attached
        // context.
        if (!isAdded()) return;
        if (getContext() == null) return;
        if (key.equals(getString(R.string.key_sound_path))) {
            try {
                String soundPath = settings.getSoundPath();
                // Stops the previous sound before the new sample is loaded.
                if (soundId != -1) soundPool.stop(soundId);
                AssetFileDescriptor assetFileDescriptor = getContext().getAssets().openFd(soundPath);
                soundId = soundPool.load(assetFileDescriptor, 1);
                assetFileDescriptor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key.equals(getString(R.string.key_page_scroll))
                || key.equals(getString(R.string.key_keyboard_scroll))) {
            boolean enablePage = settings.isPageScroll();
            // Page scrolling wins. For example, with page scroll on and keyboard scroll on, the
            // left pad's gesture stays off.
            boolean enableLeft = !enablePage && settings.isKeyboardScroll();
            if (keyboardPager != null) {
                keyboardPager.setPagingEnabled(enablePage);
            }
            if (leftPad != null) {
                leftPad.setGestureEnable(enableLeft);
                leftPad.setOnScrollListener(this);
            }
        } else if (key.equals(getString(R.string.key_pref_decimal_separator))) {
            // The label is '.' when the point separator is chosen, otherwise ','.
            char title = settings.isDecimalPointSeparator() ? '.' : ',';
            for (ButtonHost button : keyboardViews) {
                if (button instanceof BasicButtonView) {
                    if (button.getId() == R.id.btn_decimal_separator) {
                        ((BasicButtonView) button).setText(String.valueOf(title));
                    }
                }
            }
        } else if (key.equals(getString(R.string.pref_key_division_sign))) {
            for (ButtonHost button : keyboardViews) {
                if (button instanceof BasicButtonView) {
                    if (button.getId() == R.id.btn_divied) {
                        // set text
                        ((BasicButtonView) button).setText(settings.getDivisionSign());
                        // Stops at the first division key found, whereas the decimal loop above
                        // updates every matching key.
                        break;
                    }
                }
            }
        } else {
            // Keys not handled here go to the presenter; preferences is null when replayed from
            // onReset.
            KeyboardPresenter presenter = getDisplayState();
            if (presenter != null) {
                presenter.onPreferenceChanged(preferences, key);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Feedback fires only on ACTION_DOWN. Returning false leaves the event unconsumed, so the
        // click still reaches onClick.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            playSound();
            vibrate();
        }
        return false;
    }
}
