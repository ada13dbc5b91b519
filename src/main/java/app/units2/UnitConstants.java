package app.units2;

import java.io.FileDescriptor;
import java.math.BigDecimal;

public class UnitConstants {

    protected FileDescriptor descriptor() { return null; }
    //imperial & us
    public static final BigDecimal INCH = new BigDecimal("0.0254");

    public static final BigDecimal FOOT = new BigDecimal("0.3048");



    public static final BigDecimal TEN = new BigDecimal("10");

    public static final BigDecimal HUNDRED = new BigDecimal("100");

    public static final BigDecimal THOUSAND = new BigDecimal("1000");

    //alias
    public static final BigDecimal THOUSAND_ALIAS = THOUSAND;

    // metric
    public static final BigDecimal TEN_THOUSANDTH = new BigDecimal("0.0001");

    public static final BigDecimal MILLI = new BigDecimal("0.001");

    //alias
    public static final BigDecimal MILLI_ALIAS = MILLI;

    public static final BigDecimal CENTI = new BigDecimal("0.01");

    //alias
    public static final BigDecimal CENTI_ALIAS = CENTI;
    public static final BigDecimal DECI = new BigDecimal("0.1");


    /** Metres in an international mile (speed units per mile and hour, minute, second). */
    public static final BigDecimal SCALE_FACTOR = new BigDecimal("1609.344");

    // Decimal multiples named after their prefix.
    /** 10^3. */
    public static final BigDecimal KILO = new BigDecimal("1000");
    /** 10^6. */
    public static final BigDecimal MEGA = new BigDecimal("1000000");
    /** 10^9. */
    public static final BigDecimal GIGA = new BigDecimal("1000000000");
    /** 10^12. */
    public static final BigDecimal TERA = new BigDecimal("1000000000000");
    /** 10^15. */
    public static final BigDecimal PETA = new BigDecimal("1000000000000000");
    /** 10^18. */
    public static final BigDecimal EXA = new BigDecimal("1000000000000000000");
    /** 10^-6. */
    public static final BigDecimal MICRO = new BigDecimal("0.000001");

    // Decimal multiples named by letter; one letter has one value under every prefix. The values
    // follow the SI-prefix family (FormatConverter), whose units are listed by prefix name.
    /** 10^-18 (atto). */
    public static final BigDecimal UNIT_A = new BigDecimal("1E-18");
    /** 10^18 (exa). */
    public static final BigDecimal UNIT_F = new BigDecimal("1E+18");
    /** 10^-15 (femto). */
    public static final BigDecimal UNIT_G = new BigDecimal("1E-15");
    /** 10^9 (giga). */
    public static final BigDecimal UNIT_H = new BigDecimal("1E+9");
    /** 10^6 (mega). */
    public static final BigDecimal UNIT_K = new BigDecimal("1E+6");
    /** 10^-6 (micro). */
    public static final BigDecimal UNIT_Q = new BigDecimal("1E-6");
    /** 10^-9 (nano). */
    public static final BigDecimal UNIT_U = new BigDecimal("1E-9");
    /** 10^15 (peta). */
    public static final BigDecimal UNIT_V = new BigDecimal("1E+15");
    /** 10^-12 (pico). */
    public static final BigDecimal UNIT_W = new BigDecimal("1E-12");
    /** 10^9 (giga; first of the prefixes LedgerConverter lists). */
    public static final BigDecimal UNIT_Y = new BigDecimal("1E+9");
    /** 10^12 (tera). */
    public static final BigDecimal UNIT_UPPER_A = new BigDecimal("1E+12");
    /** 10^-24 (yocto). */
    public static final BigDecimal UNIT_UPPER_B = new BigDecimal("1E-24");
    /** 10^24 (yotta). */
    public static final BigDecimal UNIT_UPPER_C = new BigDecimal("1E+24");
    /** 10^-21 (zepto). */
    public static final BigDecimal UNIT_UPPER_D = new BigDecimal("1E-21");
    /** 10^21 (zetta). */
    public static final BigDecimal UNIT_UPPER_E = new BigDecimal("1E+21");
    /** 10^9. */
    public static final BigDecimal CONST_H = UNIT_H;
    /** 10^6. */
    public static final BigDecimal CONST_K = UNIT_K;
    /** 10^-6. */
    public static final BigDecimal CONST_Q = UNIT_Q;
    /** 10^-9. */
    public static final BigDecimal CONST_U = UNIT_U;
    /** 10^-12. */
    public static final BigDecimal CONST_W = UNIT_W;
    /** 10^9. */
    public static final BigDecimal DEFAULT_BASE_H = UNIT_H;
    /** 10^6. */
    public static final BigDecimal DEFAULT_BASE_K = UNIT_K;
    /** 10^-6. */
    public static final BigDecimal DEFAULT_BASE_Q = UNIT_Q;
    /** 10^-9. */
    public static final BigDecimal DEFAULT_BASE_U = UNIT_U;
    /** 10^9. */
    public static final BigDecimal FACTOR_H = UNIT_H;
    /** 10^6. */
    public static final BigDecimal FACTOR_K = UNIT_K;
    /** 10^-6. */
    public static final BigDecimal FACTOR_Q = UNIT_Q;

    // Lengths in metres that the speed family (per hour, minute, second) multiplies.
    /** Centimetre. */
    public static final BigDecimal FACTOR_L = CENTI;
    /** Kilometre. */
    public static final BigDecimal FACTOR_O = THOUSAND;
    /** International mile. */
    public static final BigDecimal FACTOR_P = SCALE_FACTOR;
    /** International yard. */
    public static final BigDecimal FACTOR_S = new BigDecimal("0.9144");

    // Lengths in metres.
    /** Cubit of 18 inches. */
    public static final BigDecimal CUBIT = new BigDecimal("0.4572");
    /** League of 3 international miles. */
    public static final BigDecimal LEAGUE = new BigDecimal("4828.032");
    /** US cable length of 120 fathoms. */
    public static final BigDecimal CABLE = new BigDecimal("219.456");

    // Masses in grams.
    /** Kilogram. */
    public static final BigDecimal GRAM_BASE = THOUSAND;
    /** Slug (lbf·s²/ft). */
    public static final BigDecimal SLUG_BASE = new BigDecimal("14593.90294");
    /** Tonne. */
    public static final BigDecimal TONNE_BASE = new BigDecimal("1000000");
    /** Milligram. */
    public static final BigDecimal PENNYWEIGHT_BASE = MILLI;
    /** Microgram. */
    public static final BigDecimal QUINTAL_BASE = MICRO;

    // Torques in newton metres.
    /** Dyne centimetre. */
    public static final BigDecimal Gs_ORIGIN_FACTOR_M_S2 = new BigDecimal("0.0000001");
    /** Ounce-force inch. */
    public static final BigDecimal Gs_ORIGIN_FACTOR_IN_S2 = new BigDecimal("0.00706155181422");
    /** Kilonewton metre. */
    public static final BigDecimal Gs_ORIGIN_FACTOR_K_S2 = THOUSAND;

    /** Foot-pound-force per second, in watts. */
    public static final BigDecimal SECONDARY_RATE = new BigDecimal("1.3558179483314004");


    //time
    public static final BigDecimal SECONDS_PER_HOUR = new BigDecimal("3600");
    public static final BigDecimal SECONDS_PER_MINUTE = new BigDecimal("60");

    public static final BigDecimal DAYS_PER_WEEK = new BigDecimal("7");

    public UnsupportedOperationException unsupportedOp;
    protected IllegalMonitorStateException lastMonitorError;
}
