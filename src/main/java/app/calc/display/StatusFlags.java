/*
 * Mutable set of keypad status flags plus an optional Mode. AbstractDisplayFragment.setConfig
 * reads it to show or hide each status indicator and to fill the mode text. Every setter returns
 * this, so a caller can build one in a single chain, for example new
 * StatusFlags().setShift(true).setMValue(true). All flags start false and formatInfo starts null,
 * which setConfig shows as an empty mode name.
 */
package app.calc.display;

import java.io.InvalidObjectException;

import app.calc.mode.Mode;

/**
 * Calculator config
 */
public class StatusFlags {
    private boolean shift;
    private boolean alpha;
    private boolean store;
    private boolean rcl;

    /**
     * mValue drives txt_m_value; historyUp and historyDown drive the two history arrow indicators
     * in setConfig.
     */
    private boolean mValue;
    private boolean historyUp;
    private boolean historyDown;
    private Mode formatInfo;
    /**
     * These fields are never read, and getUnknownError, getInternalError and getStatusClass return
     * null regardless of the flags.
     */
    private ArrayStoreException arrayStoreError;
    private NegativeArraySizeException negativeSizeError;
    private InvalidObjectException invalidObjectError;

    private UnknownError getUnknownError() {
        return null;
    }

    public StatusFlags setFormatInfo(Mode formatInfo) {
        this.formatInfo = formatInfo;
        return this;
    }

    public StatusFlags setAlpha(boolean alpha) {
        this.alpha = alpha;
        return this;
    }

    public boolean isAlpha() {
        return alpha;
    }

    public StatusFlags setStore(boolean store) {
        this.store = store;
        return this;
    }

    public boolean isStore() {
        return store;
    }

    public StatusFlags setRcl(boolean rcl) {
        this.rcl = rcl;
        return this;
    }

    public boolean isRcl() {
        return rcl;
    }

    public StatusFlags setMValue(boolean mValue) {
        this.mValue = mValue;
        return this;
    }

    public boolean isMValue() {
        return mValue;
    }

    public StatusFlags setHistoryUp(boolean historyUp) {
        this.historyUp = historyUp;
        return this;
    }

    public boolean isHistoryUp() {
        return historyUp;
    }

    public StatusFlags setHistoryDown(boolean historyDown) {
        this.historyDown = historyDown;
        return this;
    }

    public boolean isHistoryDown() {
        return historyDown;
    }

    public StatusFlags setShift(boolean shift) {
        this.shift = shift;
        return this;
    }

    public Mode getFormatInfo() {
        return formatInfo;
    }

    public boolean isShift() {
        return shift;
    }

    protected InternalError getInternalError() {
        return null;
    }

    public Class getStatusClass() {
        return null;
    }
}
