/*
 * Keyboard options: horizontal keyboard and page scrolling, and key click vibration and sound.
 */
package app.settings2;

public interface KeySettings {
    boolean isKeyboardScroll();

    boolean isPageScroll();

    boolean isVibrate();

    boolean isPlaySound();
}
