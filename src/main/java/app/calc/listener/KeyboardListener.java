package app.calc.listener;

/**
 * A keyboard fragment as seen by its host: its fragment tag and the up and down cursor moves.
 */
public interface KeyboardListener {
    /** The tag the keyboard fragment is known by. */
    String getFragmentTag();

    /** Moves the cursor one line up. */
    void onCursorMoveUp();

    /** Moves the cursor one line down. */
    void onCursorMoveDown();
}
