package calc.config;

/**
 * NORMAL and COMPLEX are the defaults EvaluateConfig uses for its two format fields.
 */
public enum OutputFormat {
        NORMAL, // normal result
        POLAR_COORDINATES, // output result in form of Polar coordinates
        COMPLEX, // output result in form of cartesian coordinates
        DMS,  // output result in form of Degree - Minute - Second

        POLAR_TO_RECT, // convert from Polar coordinates to Complex;
        RECT_TO_POLAR, // convert from Complex coordinates to Polar;
        DIV_MOD
    }
