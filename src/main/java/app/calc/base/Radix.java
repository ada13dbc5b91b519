/*
 * Enumerates four number bases with their integer radix; isDigitValid checks whether one character
 * parses as a digit in that base.
 */
package app.calc.base;

public enum Radix {
    BINARY(2),
    OCTAL(8),
    DECIMAL(10),
    HEXADECIMAL(16);
    final int radix;

    Radix(int radix) {
        this.radix = radix;
    }

    public int getRadix() {
        return radix;
    }

    public boolean isDigitValid(char radix) {
        boolean valid = true;
        try {
            // 'A' passes for HEXADECIMAL, '8' fails for OCTAL, and a lone '-' fails.
            Integer.parseInt(String.valueOf(radix), this.radix);
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }
}
