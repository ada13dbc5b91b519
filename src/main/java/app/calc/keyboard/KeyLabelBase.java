/*
 * Maps a keypad view id to the ButtonLabel shown on that key, with one to three values in the
 * order main, SHIFT, ALPHA. The first value is a string resource, a drawable resource (√, power,
 * up arrow) or text read from the settings. A key with an ALPHA label but no SHIFT label passes
 * null in the middle place. Each call builds a new ButtonLabel, so nothing is shared between keys
 * or calls. The settings are read only for the division and decimal keys.
 */
package app.calc.keyboard;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import app.keyboard.BaseKeyboardFragment;
import app.settings2.AppSettings;

/**
 * Labels of the natural-textbook keypad: for each key its main label and, where the key has one,
 * its SHIFT and ALPHA labels, matching the commands that KeyboardPanelBase binds. The decimal
 * separator and the division sign follow the settings at the time of the call.
 */
public class KeyLabelBase implements KeyLabelSource {
    /**
     * Held only to reach its context when the settings are read, not for any key state.
     */
    private final BaseKeyboardFragment fragment;

    /** Labels for the keys of the given keyboard fragment. */
    public KeyLabelBase(BaseKeyboardFragment fragment) {
        // Only the fragment is stored here; its context is asked for at each settings read, not
        // once here.
        this.fragment = fragment;
    }

    /**
     * The label of the key with the given view id, or null for a key this table does not know
     * (its layout text stays).
     */
    @Override
    public ButtonLabel labelFor(int id) {
        switch (id) {
            // Both SHIFT keys of the layout get the same single label, and likewise both ALPHA
            // keys below.
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);
            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.btn_calc:
                // Three labels: CALC, SOLVE under SHIFT, and the equals sign under ALPHA.
                return new ButtonLabel(R.string.keyboard_action_calc, R.string.keyboard_action_solve,
                        R.string.keyboard_operator_equals);
            case R.id.btn_defined_integrate:
                return new ButtonLabel(R.string.keyboard_function_integrate,
                        R.string.keyboard_function_derivative);
            case R.id.btn_reciprocal:
                return new ButtonLabel(R.string.keyboard_function_reciprocal,
                        R.string.keyboard_operator_factorial);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_function_log_n, R.string.keyboard_function_sum);
            case R.id.btn_frac:
                return new ButtonLabel(R.string.keyboard_function_fraction,
                        R.string.keyboard_convert_mixed_fraction);
            // The main label here is a drawable id rather than text; the SHIFT label is still a
            // string.
            case R.id.btn_sqrt:
                return new ButtonLabel(R.drawable.ic_function_sqrt, R.string.keyboard_function_cbrt);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_function_square, R.string.keyboard_function_cube);
            case R.id.btn_power:
                return new ButtonLabel(R.drawable.ic_function_power, R.string.keyboard_function_root);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_function_log10,
                        R.string.keyboard_function_ten_power);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_function_ln, R.string.keyboard_function_exp);
            // The null second value leaves the key without a SHIFT label while it keeps the ALPHA
            // label A.
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_operator_negative, null,
                        R.string.keyboard_variable_a);
            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_function_degree, null,
                        R.string.keyboard_variable_b);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_function_hyp, R.string.keyboard_function_abs,
                        R.string.keyboard_variable_c);
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_function_sin, R.string.keyboard_function_arcsin,
                        R.string.keyboard_variable_d);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_function_cos, R.string.keyboard_function_arccos,
                        R.string.keyboard_variable_e);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_function_tan, R.string.keyboard_function_arctan,
                        R.string.keyboard_variable_f);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_action_recall, R.string.keyboard_action_store);
            case R.id.btn_eng:
                // ENG carries all three layers: the polar sign under SHIFT and the imaginary unit
                // under ALPHA.
                return new ButtonLabel(R.string.keyboard_function_eng,
                        R.string.keyboard_operator_polar, R.string.keyboard_constant_imaginary);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses, null,
                        R.string.keyboard_variable_x);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator, R.string.keyboard_variable_y);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_convert_decimal_fraction, null,
                        R.string.keyboard_variable_z);
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_m_plus, R.string.keyboard_m_minus,
                        R.string.keyboard_variable_m);
            // Of the digit keys, only 7, 8 and 9 carry a SHIFT label (CONST, CONV, VARS); 0 to 6
            // have only their digit.
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven, R.string.keyboard_action_const);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight, R.string.keyboard_action_conv);
            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine, R.string.keyboard_action_vars);
            // A single-argument label gives the key no SHIFT or ALPHA text.
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three);
            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);
            // The up arrow is drawn from a drawable, with the history action as its SHIFT label.
            case R.id.btn_up:
                return new ButtonLabel(R.drawable.ic_keyboard_arrow_up_black_24dp,
                        R.string.keyboard_action_history);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete, R.string.keyboard_action_copy);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear, R.string.keyboard_action_paste);
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply,
                        R.string.keyboard_function_permutation);
            case R.id.btn_divied:
                // The division sign is taken from the settings at this call, so a label built
                // after a settings change shows the new sign.
                return new ButtonLabel(settings().getDivisionSign(),
                        R.string.keyboard_function_combination);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus, R.string.keyboard_function_pol);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus, R.string.keyboard_function_rec);
            case R.id.btn_decimal_separator:
                // The separator text comes from the settings: true gives ".", false gives ",",
                // e.g. 3.5 or 3,5 on the display.
                return new ButtonLabel(settings().isDecimalPointSeparator() ? "." : ",",
                        R.string.keyboard_function_random, R.string.keyboard_function_random_int);
            case R.id.btn_exp:
                return new ButtonLabel(R.string.keyboard_ten_power, R.string.keyboard_constant_pi,
                        R.string.keyboard_constant_e);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans, R.string.keyboard_operator_percent,
                        R.string.keyboard_variable_pre_ans);
            // Equals has only a main label, unlike CALC, which shows the same sign under ALPHA.
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);
            // Ids not listed here, such as btn_left, btn_right, btn_down, btn_setting,
            // btn_m_minus, btn_m_clear, btn_m_recall or btn_fact, get null.
            default:
                return null;
        }
    }

    /** The settings, read afresh so that a changed separator or division sign shows. */
    private AppSettings settings() {
        // The context is fetched here at each call rather than kept, so the value read is the
        // fragment's context at press time.
        Context context = fragment.getContext();
        // A new AppSettings is created on each call; only the division and decimal cases reach
        // this, so other keys never read the settings.
        return AppSettings.create(context);
    }
}
