/*
 * Three angle units, each carrying a short display symbol returned by getSymbol.
 */
package calc.config;

public enum AngleUnit {
    DEGREE("DEG"),
    RADIAN("RAD"),
    GRADIAN("GRA");
    private final String symbol;

    AngleUnit(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
