/*
 * Maps a key code and its KeyEvent to an array of ints.
 */
package app.calc.keyboard;

import android.view.KeyEvent;

interface KeyEventMapper {
    int[] mapKeyEvent(int keyCode, KeyEvent event);
}
