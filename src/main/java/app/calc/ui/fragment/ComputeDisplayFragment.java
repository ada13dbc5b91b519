/*
 * Shows a calculator expression and its result and keeps copies of both in two Row fields, so they
 * survive view recreation and fragment teardown. onViewCreated binds the output views and applies
 * the text size, then restores from the saved Bundle if there is one, or else from SerialDatabase.
 * onSaveInstanceState writes both rows to the Bundle and onDestroy writes them to the database,
 * under the same keys. setExpression and showLegacyResult keep the rows in step with the display.
 * In multi-line mode for premium users, createNewDisplayView appends a list entry and rebinds
 * displayInput and outputView to it.
 */
package app.calc.ui.fragment;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import app.display.cursor.CalculatorMenuHandler;
import app.display.cursor.CalculatorView;
import app.calc.display.AbstractDisplayFragment;
import app.keyboard.KeyboardPresenter;
import app.math.matrix.Row;
import app.serial.SerialBundleHelper;
import app.storage.SerialDatabase;
import app.view.ScrollTarget;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.PremiumChecker;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.ListDisplayView;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;
import com.solriria.calc.casio.retro.view.display.DisplayOutputView;

import java.util.List;

import app.token.Token;

public class ComputeDisplayFragment extends AbstractDisplayFragment {
    public static final String TAG = "ComputeDisplayFragment";

    /**
     * Null if the inflated layout has no list_display_view; refresh, showKeyboard and
     * createNewDisplayView check for that.
     */
    private ListDisplayView listView;

    /**
     * Rebound by createNewDisplayView to each new list entry, so it always refers to the newest
     * output view.
     */
    protected CalcDisplayView outputView;

    /**
     * Final, so restores swap its contents with replaceWith or replaceWithList instead of
     * reassigning it; this is the expression that is saved and restored.
     */
    protected final Row expressionHistory = new Row();

    /**
     * Last result shown; it changes only when showLegacyResult runs while the fragment is visible.
     */
    protected final Row resultHistory = new Row();

    /**
     * Each row is read only if its key is in the Bundle, so a missing key leaves that row as it
     * was; any read failure is printed and swallowed.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "onRestoreState() called with: savedInstanceState = [" + savedInstanceState + "]");
        }
        try {
            SerialBundleHelper carrier = new SerialBundleHelper(getContext());
            // Overriding getExpressionKey or getResultKey in a subclass moves both Bundle and
            // database entries.
            if (savedInstanceState.containsKey(getExpressionKey())) {
                List<Token> strings = carrier.readSerial(savedInstanceState, getExpressionKey(), List.class, true);
                expressionHistory.replaceWithList(strings);
            }
            if (savedInstanceState.containsKey(getResultKey())) {
                List<Token> result1 = carrier.readSerial(savedInstanceState, getResultKey(), List.class, true);
                resultHistory.replaceWithList(result1);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Runs after a failed read too, so the views always receive the rows as they stand at that
        // point.
        getNavigator().setExpression(expressionHistory);
        getOutputView().setExpression(resultHistory);
    }

    /**
     * Does nothing when restore is disabled in settings. Each step can throw: if the expression
     * read succeeds but the result read fails, expressionHistory is already replaced while neither
     * view has been updated.
     */
    private void restoreFromLocal() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "restoreFromLocal() called");
        }
        if (!settings.isRestoreDisabled()) {
            try {
                SerialDatabase db = new SerialDatabase(getContext());
                expressionHistory.replaceWith(db.readObject(getExpressionKey(), Row.class));
                resultHistory.replaceWith(db.readObject(getResultKey(), Row.class));
                getOutputView().setExpression(resultHistory);
                //update for fragment input
                getNavigator().setExpression(expressionHistory);
                //update for editor
                if (presenter != null && presenter.getKeypad() != null) {
                    // The keypad also gets the restored row and its display state is refreshed;
                    // every link in that chain is null-checked first.
                    presenter.getKeypad().setRow(expressionHistory);
                    KeyboardPresenter boardView = presenter.getKeypad().getDisplayState();
                    if (boardView != null) {
                        boardView.refresh();
                    }
                }
            } catch (Exception e) {
                if (DebugLog.DEBUG) {
                    DebugLog.warn(TAG, "restoreFromLocal: " + e.getMessage());
                }
            }

        }
    }

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads from it.
     */
    public static ComputeDisplayFragment newInstance() {

        Bundle args = new Bundle();
        ComputeDisplayFragment fragment = new ComputeDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "onDestroy() called");
        }
        // Written under the same keys restoreFromLocal reads, before super.onDestroy() runs.
        SerialDatabase storage = new SerialDatabase(getContext());
        // Writes both rows even when restore is disabled, because only restoreFromLocal checks
        // that setting.
        storage.writeObject(getExpressionKey(), expressionHistory);
        storage.writeObject(getResultKey(), resultHistory);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout._edztekqrahsjljwfzomubdtvruyyps_jtyaxn_cwbzrguaygtnuw, container, false);
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        outputView = (CalcDisplayView) rootView.findViewById(R.id.display_output);
        listView = (ListDisplayView) rootView.findViewById(R.id.list_display_view);
        // The views are bound and configured before either restore path runs, because both paths
        // push rows into getOutputView().
        configureOutput(outputView);
        refresh();
        // The Bundle is non-null only when the fragment is recreated from saved state; on a first
        // creation the rows come from the database instead.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreFromLocal();
        }
    }

    @Override
    public void setExpression(Row s) {
        super.setExpression(s);
        // super runs first so the display updates; then the row kept for saving is replaced with a
        // new Row built from s.
        expressionHistory.replaceWith(new Row(s));
    }

    /**
     * Makes the output read-only by hiding and disabling its cursor; a tap shows the result's other
     * formats and a long press the output menu (share, export, paste, program editor). Called
     * again for every output view that isVisible creates.
     */
    protected void configureOutput(CalcDisplayView outPutView) {
        outPutView.getCursor().setEnabled(false);
        outPutView.setCursorEnable(false);
        outPutView.setOnClickListener(resultClickListener);
        if (outPutView instanceof DisplayOutputView) {
            DisplayOutputView output = (DisplayOutputView) outPutView;
            // Only DisplayOutputView instances get the output menu; other CalcDisplayView types
            // get just the click listener.
            output.setOutputMenuListener(new CalculatorMenuHandler(output));
        }
    }

    /**
     * The same string is the Bundle key in onSaveInstanceState and restoreState and the database
     * key in onDestroy and restoreFromLocal.
     */
    protected String getExpressionKey() {
        return "math_display_expression.class";
    }

    protected String getResultKey() {
        return "math_display_result.class";
    }

    public CalcDisplayView getOutputView() {
        return outputView;
    }

    @Override
    public void showLegacyResult(final Row result) {
        // When isVisible() is false, nothing is done, and resultHistory is not updated either.
        if (!isVisible()) {
            return;
        }
        final CalcDisplayView outputField = getOutputView();
        if (outputField != null) {

            final ViewPropertyAnimator exit;
            // An empty result fades out to alpha 0 and clears the text only when the fade ends, so
            // the old result stays readable while it fades.
            if (result.size() == 0) {
                // Cancelling first stops a fade left over from an earlier result, and setListener
                // replaces that fade's listener on the view's single ViewPropertyAnimator.
                outputField.animate().cancel();
                exit = outputField.animate().alpha(0f);
                exit.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        outputField.setExpression(new Row());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            } else {
                outputField.animate().cancel();
                exit = outputField.animate().alpha(1f);
                exit.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The new result is set when the fade-in starts, so the text is already in
                        // place as alpha rises toward 1.
                        outputField.setExpression(result);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
            exit.start();

        }
        // Recorded even when outputField is null, as long as the fragment is visible.
        resultHistory.replaceWith(new Row(result));
    }

    @Override
    public void showKeyboard() {
        // Acts only in multi-line mode for premium users: it prepares the list's next slot and
        // then adds an entry; the boolean from createNewDisplayView is ignored.
        if (settings.isMultiLinesDisplay())
            if (PremiumChecker.isPremium(getContext())) {
                if (listView == null) return;
                listView.prepareNextDisplay();
                createNewDisplayView();
            }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "onSaveInstanceState() called");
        }
        SerialBundleHelper helper = new SerialBundleHelper(getContext());
        // restoreState reads these entries back as List values under the same keys.
        helper.writeSerial(outState, getExpressionKey(), expressionHistory);
        helper.writeSerial(outState, getResultKey(), resultHistory);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Only one view gets textSize: the list view when present, otherwise the single output
        // view.
        if (listView != null) {
            listView.setTextSize(textSize);
        } else if (outputView != null) {
            outputView.setTextSize(textSize);
        }
    }

    @Override
    public boolean createNewDisplayView() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "createNewDisplayView() called");
        }
        // Returns true only when multi-line mode is on, the user is premium and listView exists;
        // otherwise no view changes.
        if (settings.isMultiLinesDisplay()) {
            if (PremiumChecker.isPremium(getContext())) {
                if (listView == null) {
                    return false;
                }
                final View listRoot = listView.addDisplayView();
                if (displayInput != null) {
                    // The previous input's cursor and the previous output's click listener are
                    // switched off, so only the newest entry responds.
                    displayInput.setCursorEnable(false);
                }
                if (outputView != null) {
                    outputView.setOnClickListener(null);
                }

                // displayInput is rebound to the new entry, so later input goes there.
                displayInput = (CalculatorView) listRoot.findViewById(R.id.display_input);
                //tell the calculator view to scroll
                View scrollView = listRoot.findViewById(R.id.display_input_scroll_view);
                // The input is linked to its scroll view only when that view implements
                // ScrollTarget.
                if (scrollView instanceof ScrollTarget) {
                    displayInput.setScrollView(((ScrollTarget) scrollView));
                }

                outputView = (CalcDisplayView) listRoot.findViewById(R.id.display_output);
                // Each new output gets the same read-only setup as the first one.
                configureOutput(outputView);
                ViewTreeObserver vto = listRoot.getViewTreeObserver();
                // Scrolling waits for the next layout pass, when the new entry has a size. The
                // listener removes itself on its first call so the scroll happens once;
                // removeGlobalOnLayoutListener is the pre-Jelly Bean name of the same call.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            listRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            listRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // Scrolls displayScroll 130 pixels along x and 0 along y.
                        displayScroll.scrollBy(130, 0);
                    }
                });

                return true;
            }
        }
        return false;
    }

}
