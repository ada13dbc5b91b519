/*
 * Top-level calculator modes as enum constants. Each constant is tied to a title string resource
 * and a description resource, and some to a third resource that getExtra returns. The key is the
 * constant name, so it does not depend on locale. Titles and descriptions are resolved through the
 * given Context on each call.
 */
package app.calc.mode;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

public enum MainMode implements Mode {
    COMPUTE(R.string.mode_math_title, R.string.desc_compute_mode),
    COMPLEX(R.string.mode_complex_title, R.string.desc_complex_mode, R.string._544632677977807669883278857766698283),
    STAT(R.string.mode_statistical_title, R.string.desc_stat_mode, R.string.title_formula_category_8),
    BASE_N(R.string.mode_base_n_title, R.string.desc_base_n_mode),
    TABLE(R.string.mode_table_title, R.string.desc_table_mode),
    MATRIX(R.string.mode_matrix_title, R.string.desc_matrix_mode, R.string.title_formula_category_7),
    VECTOR(R.string.mode_vector_title, R.string.desc_vector_mode);

    private final int titleId;
    private final int descId;
    /**
     * Stays 0 for constants built with the two-argument constructor, such as COMPUTE and VECTOR.
     */
    private int exSection;

    MainMode(int titleId, int descId) {
        this.titleId = titleId;
        this.descId = descId;
    }

    MainMode(int titleId, int descId, int exSection) {
        this.titleId = titleId;
        this.descId = descId;
        this.exSection = exSection;
    }

    @Override
    public String getKey() {
        return name();
    }

    public String findTitle(Context context) {
        return context.getString(titleId);
    }

    @Override
    public int getExtra() {
        return exSection;
    }

    public String findDescription(Context context) {
        return context.getString(descId);
    }

    /**
     * Returns the same string as findTitle and getTitle.
     */
    public String getTitleString(Context context) {
        return context.getString(titleId);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return findTitle(context);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return findDescription(context);
    }
}
