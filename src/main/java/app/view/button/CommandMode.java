/*
 * Modes that select a button's command. MultiButtonView maps SHIFT to COMPLEX when no SHIFT
 * command exists.
 */
package app.view.button;

public enum CommandMode {
    NORMAL,
    ALPHA,
    SHIFT,
    COMPLEX,
    STORE
}
