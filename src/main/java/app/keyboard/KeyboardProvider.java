package app.keyboard;

import app.calc.keyboard.ViewActionListener;

/**
 * Supplies the key listener for a keyboard fragment.
 */
interface KeyboardProvider {
    int getCount();

    ViewActionListener createListener(BaseKeyboardFragment fragment);

    int getSize();
}
