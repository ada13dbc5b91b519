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


    public static final BigDecimal ALPHA_FACTOR = new BigDecimal("");
    public static final BigDecimal BETA_FACTOR = new BigDecimal("");
    public static final BigDecimal GAMMA_FACTOR = new BigDecimal("");
    public static final BigDecimal DELTA_FACTOR = new BigDecimal("");

    public static final BigDecimal EPSILON_FACTOR = new BigDecimal("");

    public static final BigDecimal SCALE_FACTOR = new BigDecimal("");
    public static final BigDecimal ZETA_FACTOR = new BigDecimal("");

    public static final BigDecimal ETA_FACTOR = new BigDecimal("");

    public static final BigDecimal THETA_FACTOR = new BigDecimal("");

    public static final BigDecimal IOTA_FACTOR = new BigDecimal("");
    public static final BigDecimal KAPPA_FACTOR = new BigDecimal("");
    public static final BigDecimal LAMBDA_FACTOR = new BigDecimal("");
    public static final BigDecimal MU_FACTOR = new BigDecimal("");
    public static final BigDecimal NU_FACTOR = new BigDecimal("");
    public static final BigDecimal XI_FACTOR = new BigDecimal("");
    public static final BigDecimal OMICRON_FACTOR = new BigDecimal("");


    //time
    public static final BigDecimal SECONDS_PER_HOUR = new BigDecimal("3600");
    public static final BigDecimal SECONDS_PER_MINUTE = new BigDecimal("60");

    public static final BigDecimal DAYS_PER_WEEK = new BigDecimal("7");

    public UnsupportedOperationException unsupportedOp;
    protected IllegalMonitorStateException lastMonitorError;
}
