/*
 * Lists the number display modes; every mode except NORMAL is flagged as fixed.
 */
package app.numberformat;

public enum DisplayMode {
    NORMAL, FIXED(true), ENG(true), ENG_SI(true), SCI(true);
    private boolean fixed;

    DisplayMode() {
        this.fixed = false;
    }

    DisplayMode(boolean b) {
        this.fixed = b;
    }

    public boolean isFixed() {
        return fixed;
    }
}
