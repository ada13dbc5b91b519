/*
 * Groups calculator button resource ids into four static arrays by role, and the private
 * constructor stops instances from being created. btn_equals, btn_s_to_d, btn_m_plus and btn_rcl
 * appear in both functionButtonIds and editButtonIds, so a search across both arrays can match one
 * of these ids twice.
 */
package app.calc.ui2;

import com.solriria.calc.casio.retro.R;

import java.io.StringWriter;

public class CalculatorButtonIds {

    private CalculatorButtonIds() {
    }

    /**
     * Two ids each for shift and alpha. The arrays are final, so they can't be reassigned, but any
     * caller can still overwrite their elements.
     */
    public static final Integer[] modifierButtonIds = new Integer[]{
            R.id.btn_shift,
            R.id.btn_shift2,
            R.id.btn_alpha,
            R.id.btn_alpha2

    };

    /**
     * The four arrow keys; the trailing comma adds no element.
     */
    public static final Integer[] navigationButtonIds = new Integer[]{
            R.id.btn_up,
            R.id.btn_down,
            R.id.btn_left,
            R.id.btn_right,
    };

    public static final Integer[] functionButtonIds = {
            R.id.btn_s_to_d,
            R.id.btn_hyp,
            R.id.btn_equals,
            R.id.btn_m_plus,
            R.id.btn_eng,
            R.id.btn_degree,
            R.id.btn_factor_expr,
            R.id.btn_fact,
            R.id.btn_simplify,
            R.id.btn_expand,
            R.id.btn_insert_matrix,
            R.id.btn_rcl,
            R.id.btn_calc};

    /**
     * Holds the clear key, the digits 0, 1, 2, 4, 5 and 7, and several keys also listed in
     * functionButtonIds.
     */
    public static final Integer[] editButtonIds = {
            R.id.btn_clear,
            R.id.btn_four,
            R.id.btn_five,
            R.id.btn_seven,
            R.id.btn_two,
            R.id.btn_equals,
            R.id.btn_s_to_d,
            R.id.btn_one,
            R.id.btn_zero,
            R.id.btn_m_plus,
            R.id.btn_rcl
    };

    public StringWriter writer;
    protected NoSuchFieldException fieldError;
}
