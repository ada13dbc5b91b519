/*
 * Maps hardware key codes to keypad button ids through a table that the private constructor fills
 * once, with the top-row and numpad variants of each key pointing to the same button. dispatchKey
 * looks a key up in that table and lets a shifted character override the result. It returns the
 * button in a one-element array, or null. One shared instance is handed out by getInstance.
 */
package calculator.presenter.keyboard.input;

import android.util.SparseIntArray;
import android.view.KeyEvent;

import com.solriria.calc.casio.retro.R;

/** Maps the keys of a hardware keyboard to the calculator's keypad buttons. */
public final class KeyboardDispatcher {
    private static final KeyboardDispatcher INSTANCE = new KeyboardDispatcher();
    /**
     * Keys are key codes and values are button resource ids; a code with no entry reads as 0,
     * which dispatchKey treats as no button.
     */
    private final SparseIntArray buttons = new SparseIntArray();

    private KeyboardDispatcher() {
        int[] digits = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
        for (int i = 0; i < digits.length; i++) {
            // Relies on the digit key codes being consecutive, so for i = 3, KEYCODE_0 + 3 is
            // KEYCODE_3 and maps to btn_three; the numpad line does the same from
            // KEYCODE_NUMPAD_0.
            buttons.put(KeyEvent.KEYCODE_0 + i, digits[i]);
            buttons.put(KeyEvent.KEYCODE_NUMPAD_0 + i, digits[i]);
        }
        buttons.put(KeyEvent.KEYCODE_PLUS, R.id.btn_add);
        buttons.put(KeyEvent.KEYCODE_NUMPAD_ADD, R.id.btn_add);
        buttons.put(KeyEvent.KEYCODE_MINUS, R.id.btn_subtract);
        buttons.put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, R.id.btn_subtract);
        buttons.put(KeyEvent.KEYCODE_STAR, R.id.btn_multiply);
        buttons.put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, R.id.btn_multiply);
        buttons.put(KeyEvent.KEYCODE_SLASH, R.id.btn_divied);
        buttons.put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, R.id.btn_divied);
        buttons.put(KeyEvent.KEYCODE_PERIOD, R.id.btn_decimal_separator);
        buttons.put(KeyEvent.KEYCODE_NUMPAD_DOT, R.id.btn_decimal_separator);
        buttons.put(KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN, R.id.btn_open_parentheses);
        buttons.put(KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN, R.id.btn_closed_parentheses);
        buttons.put(KeyEvent.KEYCODE_ENTER, R.id.btn_equals);
        buttons.put(KeyEvent.KEYCODE_NUMPAD_ENTER, R.id.btn_equals);
        buttons.put(KeyEvent.KEYCODE_EQUALS, R.id.btn_equals);
        buttons.put(KeyEvent.KEYCODE_NUMPAD_EQUALS, R.id.btn_equals);
        buttons.put(KeyEvent.KEYCODE_DEL, R.id.btn_delete);
        buttons.put(KeyEvent.KEYCODE_ESCAPE, R.id.btn_clear);
        buttons.put(KeyEvent.KEYCODE_DPAD_LEFT, R.id.btn_left);
        buttons.put(KeyEvent.KEYCODE_DPAD_RIGHT, R.id.btn_right);
        buttons.put(KeyEvent.KEYCODE_DPAD_UP, R.id.btn_up);
        buttons.put(KeyEvent.KEYCODE_DPAD_DOWN, R.id.btn_down);
    }

    /** The shared dispatcher. */
    public static KeyboardDispatcher getInstance() {
        return INSTANCE;
    }

    /** The keypad buttons to press for a key, or null when the key has none. */
    public int[] dispatchKey(int keyCode, KeyEvent event) {
        int button = buttons.get(keyCode, 0);
        // With shift held, the typed character wins over the table: where shift+8 types '*', the
        // btn_eight found for KEYCODE_8 becomes btn_multiply. Any other character keeps the
        // looked-up button, so a shifted key with no entry still yields null.
        if (event != null && event.isShiftPressed()) {
            switch (event.getUnicodeChar()) {
                case '*':
                    button = R.id.btn_multiply;
                    break;
                case '+':
                    button = R.id.btn_add;
                    break;
                case '(':
                    button = R.id.btn_open_parentheses;
                    break;
                case ')':
                    button = R.id.btn_closed_parentheses;
                    break;
                default:
                    break;
            }
        }
        // A fresh array is returned on each call, so callers may keep or change it.
        return button == 0 ? null : new int[]{button};
    }
}
