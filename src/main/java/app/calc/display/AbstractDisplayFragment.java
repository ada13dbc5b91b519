/*
 * Abstract Android fragment that implements the calculator Screen contract. It inflates the
 * display layout, wires the toolbar buttons and the CalculatorView input, and forwards cursor,
 * expression and text-size calls from the presenter to that view. onViewCreated must run before
 * the status, zoom and result paths work, because it creates settings and looks up views. The
 * presenter arrives separately through bindView, and the button and click handlers need it. Status
 * texts and the progress bar are found through getActivity(); messages are toasts posted to a
 * Handler; cursor state survives recreation through the saved-instance Bundle.
 */
package app.calc.display;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.soltavik.common.utils.DensityUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.formulas.FormulasActivity;
import com.solriria.calc.casio.retro.premium.PremiumFeaturesActivity;

import app.keyboard.KeyboardPresenter;
import app.calc.mode.Mode;
import calculator.presenter.CalculatorContract.Keypad;
import calculator.presenter.CalculatorContract.Screen;
import calculator.presenter.CalculatorContract.View2;
import app.dialog.ResultPopupWindow;
import calc.config.CalculateType;
import app.calc.result.CalcResult;
import app.calc.result.ListResult;
import app.math.matrix.Row;
import app.settings2.AppSettings;
import app.util3.FeedbackUtils;
import app.view.ScrollTarget;
import app.display.cursor.CalculatorView;

/**
 * Base fragment of the calculator display.
 */
public abstract class AbstractDisplayFragment extends Fragment implements Screen {

    /**
     * Keys under which onSaveInstanceState saves the cursor state and initDisplayInput reads it
     * back; both sides must use the same key.
     */
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";

    /**
     * Bound to the Looper of the thread that constructs the fragment; setMessage, setMessageResId
     * and onCursorHome post their work to it.
     */
    protected final Handler handler = new Handler();
    /**
     * Presenter of controller
     */
    protected View2 presenter;
    protected TextView angleModeText;
    protected TextView outputTypeText;
    protected ContentLoadingProgressBar progressBar;

    protected ScrollTarget displayScroll;

    /**
     * Null until initDisplayInput runs, and stays null if the layout has no display_input, so
     * every delegate checks getNavigator() for null first.
     */
    protected CalculatorView displayInput;
    /**
     * Application settings
     */
    protected AppSettings settings;

    protected View displayContainer;

    /**
     * Font size last read from settings by refresh() and passed on to the navigator.
     */
    protected int textSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: settings must exist before any click handler or refresh reads it, and
        // findViews fills the progressBar that reset() hides at the end.
        settings = AppSettings.create(getContext());
        findViews(view);
        setupButtons();
        initDisplayInput(view, savedInstanceState);
        reset();
    }

    @Override
    public void bindView(View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setConfig(StatusFlags flags) {
        // Does nothing unless isAdded() is true and getActivity() is non-null; every status view
        // here is looked up through getActivity(). Before onViewCreated (the keypad may attach its
        // presenter first) there are no settings yet; onResume refreshes the status then.
        if (isAdded() && settings != null) {
            if (getActivity() == null) return;

            getActivity().findViewById(R.id.txt_status_shift)
                    .setVisibility(flags.isShift() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.txt_status_alpha)
                    .setVisibility(flags.isAlpha() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.txt_status_store)
                    .setVisibility(flags.isStore() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.txt_status_rcl)
                    .setVisibility(flags.isRcl() ? View.VISIBLE : View.GONE);

            getActivity().findViewById(R.id.txt_m_value)
                    .setVisibility(flags.isMValue() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.status_history_up)
                    .setVisibility(flags.isHistoryUp() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.status_history_down)
                    .setVisibility(flags.isHistoryDown() ? View.VISIBLE : View.GONE);

            // The angle-mode and output-type texts come from settings, not from the flags.
            updateAngleMode();

            String format = FeedbackUtils.formatDisplayMode(
                    getContext(), settings.getDecimalFormatType());
            ((TextView) getActivity().findViewById(R.id.txt_decimal_format)).setText(format);

            // A null Mode writes an empty mode text rather than keeping the previous name.
            Mode info = flags.getFormatInfo();
            String mode = "";
            if (info != null) {
                mode = FeedbackUtils.getModeName(info);
            }
            ((TextView) getActivity().findViewById(R.id.txt_mode)).setText(mode);
            updateOutputType();
        }
    }

    @Override
    public void setMessageResId(final int msgRes) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // getActivity() is read when the post runs, not when the message was set.
                DensityUtil.toast(getActivity(), msgRes, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void setTitle(String title) {

    }

    /** Same as setTitle with the text of a string resource. */
    @Override
    public void setTitleResId(int resId) {
        setTitle(getString(resId));
    }

    @Override
    public void setMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DensityUtil.toast(getActivity(), message, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void setCursorIndex(int index) {
        if (getNavigator() != null) {
            getNavigator().setCursorIndex(index);
        }
    }

    @Override
    public void dismiss() {
        // Only moves the cursor to index 0; the expression itself is left unchanged.
        if (getNavigator() != null) getNavigator().setCursorIndex(0);
    }

    @Override
    public void reset() {
        // progressBar is null if the activity layout has no progress_eval view; reset stops the
        // indeterminate animation and hides it, so the bar starts hidden after onViewCreated.
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public void refresh() {
        // Must run after onViewCreated, since settings is null before then; the zoom buttons call
        // this after changing the stored size.
        textSize = settings.getDisplayFontSize();
        if (getNavigator() != null) getNavigator().setTextSize(textSize);
        updateAngleMode();
        updateOutputType();
    }

    @Override
    public void setSolution(CalcResult result) {
        // Rendering goes through the presenter's view model, so bindView must have run.
        // setSolution puts the rendered Row into the editor, while showSolution hands it to
        // showLegacyResult instead.
        Row solution = result.render(presenter.getViewModel());
        setExpression(solution);
    }

    @Override
    public void showSolution(CalcResult result) {
        showLegacyResult(result.render(presenter.getViewModel()));
    }

    @Override
    public void setExpression(Row solution) {
        if (getNavigator() != null) {
            getNavigator().setExpression(solution);
        }
    }

    @Override
    public void hideKeyboard() {
        // Only moves the cursor to the end of the expression; no keyboard view is touched here.
        if (getNavigator() != null) {
            getNavigator().moveToEnd();
        }
    }

    @Override
    public void showKeyboard() {

    }

    /** Scrolls the display to its last line. */
    @Override
    public void scrollToBottom() {
        if (displayScroll != null) {
            displayScroll.smoothScrollTo(0, Integer.MAX_VALUE);
        }
    }

    /**
     * Returns false in this class; it is not final, so a subclass can report a locked display.
     */
    public boolean isLocked() {
        return false;
    }

    @Override
    public void setCursorEnabled(boolean enabled) {
        if (getNavigator() != null) {
            getNavigator().setCursorEnable(enabled);
        }
    }

    @Override
    public CalculatorView getNavigator() {
        return displayInput;
    }

    @Override
    public void onCursorMoveLeft() {
        if (getNavigator() != null) {
            getNavigator().onCursorMoveLeft();
        }
    }

    @Override
    public void onCursorMoveRight() {
        if (getNavigator() != null) {
            getNavigator().onCursorMoveRight();
        }
    }

    @Override
    public void onCursorMoveUp() {
        if (getNavigator() != null) {
            getNavigator().onCursorMoveUp();
        }
    }

    @Override
    public void onCursorMoveDown() {
        if (getNavigator() != null) {
            getNavigator().onCursorMoveDown();
        }
    }

    @Override
    public void onCursorHome() {
        // The scroll runs 200 ms later through the handler, and is skipped if displayScroll is
        // null when the post runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (displayScroll != null) {
                    displayScroll.scrollBy(130, -1);
                }
            }
        }, 200);
    }

    @Override
    public void onCursorEnd() {
        if (displayScroll != null) {
            displayScroll.scrollBy(33, -1);
        }
    }

    @Override
    public int getSelectedPosition() {
        // Returns 0 when there is no display input, the same value as a cursor at the start.
        if (getNavigator() != null) {
            return getNavigator().getCursorIndex();
        }
        return 0;
    }

    /**
     * Every button is looked up in the activity's views, so a missing id makes findViewById return
     * null and the setOnClickListener call throws a NullPointerException.
     */
    private void setupButtons() {
        getActivity().findViewById(R.id.btn_zoom_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size scales by 10% and is truncated to int. 20 becomes 22, and zooming out
                // from 22 gives 19 (19.8 truncated), so the two steps don't cancel. At 9 or below,
                // zooming in changes nothing: 9 × 1.1 = 9.9, which truncates back to 9.
                settings.setDisplayFontSize((int) (settings.getDisplayFontSize() * 1.1f));
                refresh();
            }
        });

        getActivity().findViewById(R.id.btn_zoom_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settings.setDisplayFontSize((int) (settings.getDisplayFontSize() * 0.9f));
                refresh();
            }
        });

        getActivity().findViewById(R.id.btn_upgrade_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), PremiumFeaturesActivity.class);
                startActivityForResult(i, 0);
            }
        });

        //setup settings button
        getActivity().findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs bindView to have run before the button is tapped.
                presenter.openSettings();
            }
        });

        //setup formulas button
        View formulas = getActivity().findViewById(R.id.btn_math_formulas);
        // Rotates the view about its centre from 0 to 360 degrees over the platform's long
        // animation time, with a bounce interpolator. It plays twice (repeat count 1), once when
        // the view is created.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(getContext().getResources().getInteger(android.R.integer.config_longAnimTime));
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setInterpolator(new BounceInterpolator());
        formulas.startAnimation(rotateAnimation);

        formulas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), FormulasActivity.class);
                startActivityForResult(i, 0);
            }
        });

    }

    private void updateOutputType() {
        if (outputTypeText == null) return;
        boolean fraction = settings.isFractionMode();
        // Fraction mode shows the symbolic calculate-type code; otherwise the decimal code is
        // shown.
        outputTypeText.setText((fraction ? CalculateType.SYMBOLIC : CalculateType.DECIMAL).getCode());
    }

    private void updateAngleMode() {
        if (angleModeText == null) return;
        angleModeText.setText(settings.getAngleUnit().getSymbol());
    }


    private void initDisplayInput(View view, Bundle savedInstanceState) {
        // If display_input is missing, displayInput stays null and every getNavigator() delegate
        // does nothing.
        displayInput = (CalculatorView) view.findViewById(R.id.display_input);

        if (displayInput != null) {
            displayInput.setCursorEnable(true);
            displayInput.setZoomEnable(true);
            displayInput.setEnableGestureDetector(true);
            ((View) displayInput).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Keypad keypad = presenter.getKeypad();
                    if (keypad != null && keypad.getDisplayState().isShowingResult()) {
                        keypad.pressKey(R.id.btn_left);
                    }
                }
            });

            View displayScrollView = view.findViewById(R.id.display_input_scroll_view);
            // If the scroll view is not a ScrollTarget, the display input is given no scroll view.
            if (displayScrollView instanceof ScrollTarget) {
                displayInput.setScrollView(((ScrollTarget) displayScrollView));
            }

            // Restored after the defaults above, so the saved index and enable flag override the
            // true set earlier. A Bundle without these keys yields 0 and false.
            if (savedInstanceState != null) {
                int cursorIndex = savedInstanceState.getInt(CURSOR_INDEX_KEY);
                boolean isEnableCursor = savedInstanceState.getBoolean(CURSOR_ENABLE_KEY);
                displayInput.setCursorIndex(cursorIndex);
                displayInput.setCursorEnable(isEnableCursor);
            }
        }
    }

    private void findViews(View view) {
        // Throws ClassCastException if display_scroll is not a ScrollTarget; the views below come
        // from getActivity() rather than the fragment's view.
        displayScroll = (ScrollTarget) view.findViewById(R.id.display_scroll);
        displayContainer = view.findViewById(R.id.container_display);
        FragmentActivity activity = getActivity();
        progressBar = (ContentLoadingProgressBar) activity.findViewById(R.id.progress_eval);
        angleModeText = (TextView) activity.findViewById(R.id.txt_angle_mode);
        outputTypeText = (TextView) activity.findViewById(R.id.txt_output_type);
    }

    /**
     * Meant to be attached to a result view. With a result, it opens showResult anchored at the
     * clicked view; with none, it presses btn_s_to_d.
     */
    protected final View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (presenter == null) {
                return;
            }

            // Unlike onResume, this assumes getKeypad() is non-null.
            KeyboardPresenter state = presenter.getKeypad().getDisplayState();

            CalcResult result = state.getResult();
            if (result != null) {
                showResult(result, v);
            } else {
                // if result is empty, auto eval when click display
                presenter.getKeypad().pressKey(R.id.btn_s_to_d);
            }
        }
    };

    /**
     * Shows the result in a popup; list results are handed to the presenter.
     *
     * @param result - result
     */
    protected final void showResult(CalcResult result, View view) {
        // Any exception from the roots dialog, the popup or analytics is caught and only printed,
        // so a failed popup leaves the screen unchanged.
        try {
            if (result instanceof ListResult) {
                //list results are shown by the presenter, not here
                presenter.showRootsDialog((ListResult) result);
                return;
            }
            ResultPopupWindow resultPopupWindow = new ResultPopupWindow(getActivity(), result);
            // The popup is anchored below the tapped view; an analytics event with an empty Bundle
            // is logged after it shows.
            resultPopupWindow.showAsDropDown(view);
            //track
            FirebaseAnalytics.getInstance(getActivity())
                    .logEvent("click_show_result_format", new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when the display input exists; initDisplayInput reads the same keys and falls
        // back to 0 and false when they are absent.
        if (getNavigator() != null) {
            outState.putInt(CURSOR_INDEX_KEY, getNavigator().getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, getNavigator().hasCursor());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks the keypad's display state to refresh only when the presenter, keypad and state all
        // exist; any of them may still be missing at the first resume.
        if (presenter != null && presenter.getKeypad() != null) {
            //refresh the keypad state
            KeyboardPresenter state = presenter.getKeypad().getDisplayState();
            if (state != null) {
                state.refresh();
            }
        }
    }
}
