package calc.config;

public enum CalculateType {
    DECIMAL("DECI"),
    // evaluate with number with FRACTION can (example 1/3) beside common DECIMAL number.
    SYMBOLIC("FRAC");

    private final String code;

    /**
     * Each type carries a short fixed code that getCode() returns.
     */
    CalculateType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
