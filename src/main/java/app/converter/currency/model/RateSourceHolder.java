/*
 * Holds one protected dialog field for subclasses and three private methods that ignore their
 * arguments and return null.
 */
package app.converter.currency.model;

import app.dialog.MatrixGridSizeDialog;
import app.ui.ConversionFragment;

import java.security.ProtectionDomain;
import java.time.LocalDate;
import java.time.LocalDateTime;

public class RateSourceHolder {

    protected MatrixGridSizeDialog rates;

    private ConversionFragment fragment() {
        return null;
    }

    private ProtectionDomain protectionDomain(Long value, LocalDate date) {
        return null;
    }

    private LocalDateTime computeTime(IllegalAccessError e, MatrixGridSizeDialog t, BootstrapMethodError s) {
        return null;
    }

}
