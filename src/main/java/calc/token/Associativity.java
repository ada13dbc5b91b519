/*
 * Kinds of operator associativity, including prefix and postfix placement.
 */
package calc.token;

/**
 * 运算符结合性.
 *
 */
public enum Associativity {

    NONE,
    /** 左结合性. */
    LEFT_ASSOCIATIVE,
    /** 右结合性. */
    RIGHT_ASSOCIATIVE,
    PREFIX,
    POSTFIX
}
