package com.solriria.calc.casio.retro.converter;

import android.content.Intent;
import android.support.v4.app.Fragment;

import app.state.StateKeys;

/**
 * Opens the converter of one category on its own screen, for a result, from a fragment of the
 * category list.
 */
public final class ConverterNavigator {

    private ConverterNavigator() {
    }

    /**
     * Opens the converter of a category.
     *
     * @param fragment       the fragment that gets the result
     * @param categoryCode   the category to convert in
     * @param sourceUnitCode the unit to convert from, or null for the remembered one
     * @param targetUnitCode the unit to convert into, or null for the remembered one
     * @param requestCode    the request code of the result
     */
    public static void open(Fragment fragment, String categoryCode, String sourceUnitCode,
                            String targetUnitCode, int requestCode) {
        fragment.startActivityForResult(
                intent(fragment, categoryCode, sourceUnitCode, targetUnitCode), requestCode);
    }

    /**
     * Opens the converter of a category with a value typed in, as a history entry does.
     *
     * @param fragment       the fragment that gets the result
     * @param categoryCode   the category to convert in
     * @param sourceUnitCode the unit to convert from, or null for the remembered one
     * @param targetUnitCode the unit to convert into, or null for the remembered one
     * @param initialValue   the value to convert, as the engine reads it, or null
     */
    public static void open(Fragment fragment, String categoryCode, String sourceUnitCode,
                            String targetUnitCode, String initialValue) {
        Intent intent = intent(fragment, categoryCode, sourceUnitCode, targetUnitCode);
        intent.putExtra(StateKeys.EXTRA_SOURCE_VALUE, initialValue);
        fragment.startActivityForResult(intent, ConverterRequestCodes.REQUEST_CODE);
    }

    /** The intent that opens the converter of a category with the given units. */
    private static Intent intent(Fragment fragment, String categoryCode, String sourceUnitCode,
                                 String targetUnitCode) {
        Intent intent = new Intent(fragment.getContext(), UnitConverterActivity.class);
        intent.putExtra(StateKeys.PREF_CATEGORY, categoryCode);
        intent.putExtra(StateKeys.PREF_SOURCE, sourceUnitCode);
        intent.putExtra(StateKeys.EXTRA_TARGET_UNIT, targetUnitCode);
        return intent;
    }
}
