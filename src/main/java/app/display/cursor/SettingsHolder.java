/*
 * Abstract package-private base keeping one private FunctionsDialog field.
 */
package app.display.cursor;

import app.dialog.FunctionsDialog;

abstract class SettingsHolder {

    private FunctionsDialog settings;
}
