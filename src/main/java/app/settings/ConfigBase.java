/*
 * Abstract base holding a volatile last-update time and a ConstantsFragment reference.
 */
package app.settings;

import app.ui.ConstantsFragment;

import java.time.ZonedDateTime;

abstract class ConfigBase {

    volatile ZonedDateTime lastUpdated;

    protected ConstantsFragment settings;
}
