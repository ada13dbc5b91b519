/*
 * Supplies the captions for each keypad key by view id. labelFor builds a ButtonLabel from three
 * values for the ids it lists and hands every other id to KeyLabelBase. CalcKeyboardPanel installs
 * an instance as its labelSource and passes the fragment straight to the base class. getBuffer and
 * getFallback both return null.
 */
package app.calc.keyboard;

import app.keyboard.BaseKeyboardFragment;
import com.solriria.calc.casio.retro.R;

import java.io.FileDescriptor;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.nio.FloatBuffer;

class KeyLabelMap extends KeyLabelBase {
    protected FileDescriptor descriptor;
    protected IncompatibleClassChangeError conflict;
    public ArithmeticException failure;
    public LineNumberReader reader;

    public KeyLabelMap(BaseKeyboardFragment fragment) {

        super(fragment);
    }

    @Override
    public ButtonLabel labelFor(int id) {
        // Each call builds a new ButtonLabel and nothing is cached, so two lookups of one id give
        // separate objects.
        switch (id) {
            case R.id.btn_ans:
                return new ButtonLabel(
                        R.string.keyboard_var_ans,
                        R.string.keyboard_operator_percent,
                        R.string.keyboard_variable_pre_ans);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(
                        R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator,
                        R.string.keyboard_variable_y);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(
                        R.string.keyboard_open_parentheses,
                        R.string.keyboard_function_abs,
                        R.string.keyboard_variable_x);
            case R.id.btn_log_n:
                return new ButtonLabel(
                        R.string.keyboard_variable_x,
                        R.string.keyboard_function_sum,
                        R.string.keyboard_function_product);
            // btn_rcl passes null as its third value; it is the only case here that does.
            case R.id.btn_rcl:
                return new ButtonLabel(
                        R.string.keyboard_action_store,
                        R.string.keyboard_action_recall,
                        null);
            case R.id.btn_neg:
                return new ButtonLabel(
                        R.string.keyboard_operator_negative,
                        R.string.keyboard_function_log10,
                        R.string.keyboard_variable_a);
            case R.id.btn_hyp:
                return new ButtonLabel(
                        R.string.keyboard_function_reciprocal,
                        R.string.keyboard_operator_factorial,
                        R.string.keyboard_variable_c);
            case R.id.btn_eng:
                return new ButtonLabel(
                        R.string.keyboard_function_eng,
                        R.string.keyboard_operator_polar,
                        R.string.keyboard_constant_imaginary);
            case R.id.btn_s_to_d:
                return new ButtonLabel(
                        R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction,
                        R.string.keyboard_variable_z);
            case R.id.btn_calc:
                // btn_calc is the one case built from a string resource and two empty string
                // literals rather than three resources.
                return new ButtonLabel(R.string.keyboard_action_options, "", "");
            case R.id.btn_defined_integrate:
                // super.labelFor skips this switch, so btn_defined_integrate gets the base class's
                // label for btn_calc, not the options label built just above.
                return super.labelFor(R.id.btn_calc);
            case R.id.btn_reciprocal:
                // btn_reciprocal also gets its label from the base class, which answers for
                // btn_defined_integrate without passing through the case above.
                return super.labelFor(R.id.btn_defined_integrate);
            case R.id.btn_log10:
                return new ButtonLabel(
                        R.string.keyboard_function_log_n,
                        R.string.keyboard_ten_power,
                        R.string.keyboard_base_binary);
            default:
                // Any other id is answered by KeyLabelBase.labelFor.
                return super.labelFor(id);
        }
    }

    protected FloatBuffer getBuffer() {

        return null;
    }

    public UnsupportedEncodingException getFallback() {

        return null;
    }
}
