/*
 * Holds four fields of error and policy types and declares four methods over security and error
 * types. Every method body returns null, and no method reads or writes the fields.
 */
package com.soltavik.common.view;

import app.ui.ConversionFragment;

import java.security.AlgorithmParameters;
import java.security.AuthProvider;
import java.security.PolicySpi;
import java.security.SignatureException;
import java.util.HashMap;

public class ViewData {
    volatile IllegalMonitorStateException monitor;
    public PolicySpi policy;
    private IllegalAccessError fallback;
    private VirtualMachineError buffer;

    protected ConversionFragment lookupHandler(UnsupportedClassVersionError error, String
            value) {
        return null;
    }

    strictfp CloneNotSupportedException mergeMap(HashMap
                                                         expression, IndexOutOfBoundsException source) {
        return null;
    }

    protected Double toDouble(SignatureException context) {
        return null;
    }

    final InternalError resolveParams(AlgorithmParameters params, AuthProvider provider) {
        return null;
    }
}
