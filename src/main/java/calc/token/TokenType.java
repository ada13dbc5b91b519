/*
 * Enumerates every kind of token the calculator distinguishes: arithmetic and bitwise operators,
 * paired open and close brackets, named functions, constants, digits up to hexadecimal F,
 * variables, and generic kinds such as NUMBER or STRING. The bitwise operators in calc.token.ops
 * are all tagged with the generic OPERATOR kind rather than a specific one. Declaration order
 * fixes ordinal() and values() order, so inserting a constant renumbers every constant after it.
 */
package calc.token;

/**
 * 所有令牌类型.
 *
 */
public enum TokenType {

    /**
     * 加法运算
     */
    OPERATOR_PLUS,

    /**
     * 减法运算
     */
    OPERATOR_SUBTRACT,

    /**
     * 乘法运算
     */
    OPERATOR_MUL,

    /**
     * 除法运算
     */
    OPERATOR_DIV,

    /**
     * 取模运算
     */
    OPERATOR_MOD,

    OPERATOR_POLAR,

    OPERATOR_EXP,

    /**
     * 幂运算
     */
    OPERATOR_POWER,

    /**
     * 排列运算
     */
    OPERATOR_PERMUTATION,

    /**
     * 组合运算
     */
    OPERATOR_COMBINATION,

    /**
     * 分数运算
     */
    OPERATOR_FRACTION,

    /**
     * 相等运算
     */
    OPERATOR_EQUAL,

    /**
     * 除法求商
     */
    OPERATOR_QUOTIENT,

    OPERATOR_DOT_PRODUCT,

    /**
     * 相反数运算
     */
    OPERATOR_NEGATIVE,

    /**
     * 逻辑非运算
     */
    OPERATOR_LOGIC_NOT,

    /**
     * 求阶乘
     */
    OPERATOR_FACTORIAL,

    /**
     * 百分比运算
     */
    OPERATOR_PERCENT,

    OPERATOR_NORMALIZE_VARIATE,

    OPERATOR_ESTIMATE_X,

    OPERATOR_ESTIMATE_Y,

    /**
     * 工程计数法
     */
    OPERATOR_ENGINEER,

    OPERATOR_D,

    /**
     * 单位换算
     */
    OPERATOR_METRIC_CONVERSION,

    /**
     * 括号（
     */
    B_PARENTHESES_OPEN,

    /**
     * 括号）
     */
    B_PARENTHESES_CLOSE,

    /**
     * 幂运算符号上标
     */
    B_SUPERSCRIPT_OPEN,
    B_SUPERSCRIPT_CLOSE,

    B_FRACTION_OPEN,
    B_FRACTION_CLOSE,

    /**
     * 根式
     */
    B_SQRT_OPEN,
    B_SQRT_CLOSE,

    B_ABS_OPEN,
    B_ABS_CLOSE,

    B_INT_OPEN,
    B_INT_CLOSE,

    B_REPEAT_DECIMAL_OPEN,
    B_REPEAT_DECIMAL_CLOSE,

    B_TERM_OPEN,
    B_TERM_CLOSE,

    /**
     * Unlike the other bracket pairs, the list close is declared before its open, so its ordinal
     * is one lower.
     */
    B_LIST_CLOSE,
    B_LIST_OPEN,

    FUN_SIN,
    FUN_ARCSIN,

    FUN_COS,
    FUN_ARCCOS,

    FUN_TAN,
    FUN_ARCTAN,

    FUN_COT,
    FUN_ARCCOT,

    FUN_CSC,

    FUN_SEC,

    FUN_ARG,

    FUN_I_SURD,

    FUN_LOG10,

    FUN_SQRT,

    FUN_ABS,

    FUN_LOG_N,

    FUN_POL,
    FUN_REC,

    FUN_NUMERIC_DERIVATIVE,
    FUN_DERIVATIVE,

    /**
     * 定积分
     */
    FUN_DEFINED_INTEGRATE,
    /**
     * 不定积分
     */
    FUN_UNDEFINED_INTEGRATE,

    FUN_SUM,
    FUN_PRODUCT,

    FUN_LIMIT,

    FUN_LIST,

    FUN_MIXED_FRACTION,

    /**
     * π 圆周率常量
     */
    CONST_PI,
    /**
     * The constants e, i and infinity follow π; complex infinity, false, true and indeterminate
     * are declared further down.
     */
    CONST_E,
    CONST_I,
    CONST_INFINITY,


    /**
     * The temperature conversions are declared after the constants, apart from the other
     * operators, so their ordinals fall between CONST_INFINITY and DIGIT_0.
     */
    OPERATOR_CONVERSION_F_TO_C,
    OPERATOR_CONVERSION_C_TO_F,

    /**
     * 0
     */
    DIGIT_0,
    /**
     * 1
     */
    DIGIT_1,
    /**
     * 2
     */
    DIGIT_2,
    /**
     * 3
     */
    DIGIT_3,
    /**
     * 4
     */
    DIGIT_4,
    /**
     * 5
     */
    DIGIT_5,
    /**
     * 6
     */
    DIGIT_6,
    /**
     * 7
     */
    DIGIT_7,
    /**
     * 8
     */
    DIGIT_8,
    /**
     * 9
     */
    DIGIT_9,
    /**
     * 10
     */
    DIGIT_A,
    /**
     * 11
     */
    DIGIT_B,
    /**
     * 12
     */
    DIGIT_C,
    /**
     * 13
     */
    DIGIT_D,
    /**
     * 14
     */
    DIGIT_E,
    /**
     * 15
     */
    DIGIT_F,

    /**
     * 定义小数点
     */
    DECIMAL_SEPARATOR,

    /**
     * The matrix kind is followed by its named slots A to D and ANS; the vector group below has
     * the same shape.
     */
    VAR_MATRIX,
    VAR_MAT_A,
    VAR_MAT_B,
    VAR_MAT_C,
    VAR_MAT_D,
    VAR_MAT_ANS,

    VAR_VECTOR,
    VAR_VECTOR_A,
    VAR_VECTOR_B,
    VAR_VECTOR_C,
    VAR_VECTOR_D,
    VAR_VECTOR_ANS,

    VAR_STAT_SINGLE,
    VAR_STAT_PAIRED,

    /**
     * 常量
     */
    CONSTANT,

    /**
     * 表达式变量
     */
    EXPR_VARIABLE,

    /**
     * 函数
     */
    FUNCTION,

    STRING,
    NUMBER,

    EMPTY_BLOCK,
    CONST_COMPLEX_INFINITY,
    CONST_FALSE,
    CONST_TRUE,
    FUN_MATRIX,
    FUN_VECTOR,
    FUN_SIMPLIFY,
    FUN_FACTOR,
    FUN_EXPAND_ALL,

    /**
     * 运算符.
     */
    OPERATOR,

    CONST_INDETERMINATE,

    /**
     * 方程求解
     */
    FUN_SOLVE,

    OPERATOR_RULE,

    /**
     * NONE and the term separator close the list; the trailing comma after the last constant is
     * legal Java.
     */
    NONE,
    TERM_SEPARATOR,
}
