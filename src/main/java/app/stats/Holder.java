/*
 * Declares two static and two instance fields of unrelated types, and no methods.
 */
package app.stats;

import app.dialog.ResultPopupWindow;

public class Holder {
    static ResultPopupWindow sharedStore;
    static Number sharedNumber;
    transient Math mathHelper;
    volatile Appendable appendableSink;
}
