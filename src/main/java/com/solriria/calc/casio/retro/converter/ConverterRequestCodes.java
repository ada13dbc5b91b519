package com.solriria.calc.casio.retro.converter;

/**
 * Request codes of the screens the unit converter's category list starts for a result.
 */
public final class ConverterRequestCodes {

    /**
     * A converter started from the category list; its result (31201 asks for a refresh) makes the
     * list sort and reload its categories.
     */
    public static final int REQUEST_CODE = 1001;

    private ConverterRequestCodes() {
    }
}
