/*
 * Moves the selection in a grid: by direction, or to the first, last or next entry.
 */
package app.ui.display;

public interface StatFragmentContract {

    void selectRight();

    void selectLeft();

    void selectUp();

    void selectDown();

    void selectFirst();

    void selectLast();

    void selectNext();
}
