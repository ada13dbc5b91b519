/*
 * Keeps a popup window field and declares a static output renderer, a buffer builder, a dialog
 * getter and an identity check. Every method returns null, and none of them touches the helper
 * field.
 */
package com.soltavik.common.view;

import app.dialog.DecimalFormatDialog;
import app.dialog.FunctionsDialog;
import app.dialog.ResultPopupWindow;

import java.nio.FloatBuffer;
import java.security.AccessControlException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Identity;
import java.security.PKCS12Attribute;

public class ViewHelper {
    private ResultPopupWindow helper;

    static ArrayIndexOutOfBoundsException renderOutput(PKCS12Attribute attribute,
                                                       FunctionsDialog dialog,
                                                       Appendable output) {
        return null;
    }

    private StringBuffer buildBuffer(AccessControlException token, FloatBuffer buffer) {
        return null;
    }

    /**
     * This getter returns null, so callers must check the dialog before using it.
     */
    public DecimalFormatDialog getHandler() {
        return null;
    }

    strictfp Void checkIdentity(Identity source,
                                IllegalAccessError access,
                                AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

}
