/*
 * Abstracts a scrollable surface: its size, its scroll offsets, and relative or smooth scrolling.
 */
package app.view;

public interface ScrollTarget {
    int getHeight();

    int getScrollX();

    int getScrollY();

    int getWidth();

    void scrollBy(int i, int i2);

    void smoothScrollTo(int i, int i2);
}
