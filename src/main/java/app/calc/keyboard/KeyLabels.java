/*
 * Supplies the bit-mode keyboard's captions: labelFor maps an Android view id to a new
 * ButtonLabel. Most captions are string resource ids; the power, root and arrow keys use drawable
 * ids. Many keys carry captions unrelated to their ids. For example, btn_calc gets the AND/NAND
 * resources, btn_m_plus the shift-right pair, btn_power the hex base and btn_sin to btn_tan the
 * variable resources. An id with no case yields a label whose three captions are empty strings.
 */
package app.calc.keyboard;

import com.solriria.calc.casio.retro.R;

import java.io.ByteArrayOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;

class KeyLabels implements KeyLabelSource {
    private ByteArrayOutputStream createOutputBuffer() {
        return null;
    }

    @Override
    public ButtonLabel labelFor(int id) {
        // The R.id values can serve as case labels only because they are compile-time constants in
        // this module.
        switch (id) {
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_four:
                // The SHIFT captions on digits 1 to 4 name the word sizes that BitKeyboard's SHIFT
                // commands select: 8, 16, 32 and 64 bits.
                return new ButtonLabel(R.string.keyboard_digit_four, "64bit");
            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine);
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one, "8bit");
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three, "32bit");
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two, "16bit");
            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);
            case R.id.btn_add:
                // Arithmetic keys leave SHIFT null and put a function caption (ceiling, lcm, gcd,
                // floor) in the ALPHA slot.
                return new ButtonLabel(R.string.keyboard_operator_plus, null, R.string.keyboard_function_ceiling);
            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_bit_operator_and, R.string.keyboard_bit_operator_nand);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear);
            case R.id.btn_decimal_separator:
                return new ButtonLabel(R.string.keyboard_decimal_separator, null, R.string.keyboard_function_random_int);
            case R.id.btn_defined_integrate:
                // btn_defined_integrate is the key setupBase wires to onOr and onNor, so its
                // OR/NOR captions match those commands.
                return new ButtonLabel(R.string.keyboard_bit_operator_or, R.string.keyboard_bit_operator_nor);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);
            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide, null, R.string.keyboard_function_lcm);
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator);
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply, null, R.string.keyboard_function_gcd);
            case R.id.btn_m_plus:
                // NORMAL names shift right and SHIFT the unsigned variant, the same two-slot
                // pattern as the logic keys.
                return new ButtonLabel(R.string.keyboard_operator_shift_right, R.string.keyboard_operator_ushift_right);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans);
            case R.id.btn_frac:
                // Mixes kinds: a drawable id for NORMAL and string ids for SHIFT and ALPHA, which
                // ButtonLabel's Object slots allow.
                return new ButtonLabel(R.drawable.ic_function_power, R.string.keyboard_function_square, R.string.keyboard_function_cube);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_variable_c, R.string.keyboard_function_abs);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_rotate_right);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_function_rotate_left);
            case R.id.btn_reciprocal:
                return new ButtonLabel(R.string.keyboard_bit_operator_xor, R.string.keyboard_bit_operator_xnor);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_operator_shift_left);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus, null, R.string.keyboard_function_floor);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses);
            case R.id.btn_power:
                // The former math keys here show the hex, decimal, octal and binary base resources
                // instead.
                return new ButtonLabel(R.string.keyboard_base_hex);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_operator_bit_not);
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_variable_a);
            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_variable_b);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_base_decimal);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_base_oct);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_base_binary);
            case R.id.btn_sqrt:
                    // The root key's captions follow the order of updateSqrtButton's commands:
                    // sqrt icon, cube root, surd.
                    return new ButtonLabel(R.drawable.ic_function_sqrt,
                                           R.string.keyboard_function_cbrt,
                                           R.string.keyboard_function_surd);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_variable_f);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_variable_e);
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_variable_d);
            // Both shift keys fall through to one shared case, so they get identical labels; the
            // alpha pair below works the same way.
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.btn_up:
                // The arrow keys use drawable ids with no SHIFT or ALPHA caption.
                return new ButtonLabel(R.drawable.ic_keyboard_arrow_up_black_24dp);
            case R.id.btn_down:
                return new ButtonLabel(R.drawable.ic_keyboard_arrow_down_black_24dp);
            case R.id.btn_left:
                return new ButtonLabel(R.drawable.ic_arrow_back_black_24dp);
            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_arrow_forward_black_24dp);
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);
        }
        // Fallback for ids without a case: empty strings, not null, fill all three slots.
        return new ButtonLabel("", "", "");
    }

    public ObjectStreamException createStreamError() {
        return null;
    }
    protected OutputStream createOutputStream() {
        return null;
    }
    public Process createProcess() {
        return null;
    }
}
