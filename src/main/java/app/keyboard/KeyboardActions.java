package app.keyboard;

import android.view.View;

import app.calc.task.BaseTask;
import app.token.Token;

/**
 * Key actions that a keyboard presenter must answer. The keypads, the key menus and the keyboard
 * fragments call them; each returns true where the caller hands the value on as "handled".
 */
interface KeyboardActions {

    /**
     * Receives every key not handled by the fragment itself. The fragment ignores the returned
     * value and catches any exception.
     */
    boolean handleClick(View button);

    /**
     * Called by changeMode when STAT is entered, with the view of btn_one.
     */
    boolean handleStatKey(View button);

    /**
     * Called by changeMode when MATRIX is entered, with the view of btn_four.
     */
    boolean handleMatrixKey(View button);

    /**
     * Called by changeMode when VECTOR is entered, with the view of btn_five.
     */
    boolean handleVectorKey(View button);

    /**
     * The equals key. Listeners are varargs and may be empty.
     */
    boolean evaluate(BaseTask.Listener... listeners);

    /** Digit key 0. */
    void pressZero();

    /** Digit key 1. */
    void pressOne();

    /** Digit key 2. */
    void pressTwo();

    /** Digit key 3. */
    void pressThree();

    /** Digit key 4. */
    void pressFour();

    /** Digit key 5. */
    void pressFive();

    /** Digit key 6. */
    void pressSix();

    /** Digit key 7. */
    void pressSeven();

    /** Digit key 8. */
    void pressEight();

    /** Digit key 9. */
    void pressNine();

    /** The decimal separator key. */
    void decimalPoint();

    /** The + key. */
    void add();

    /** The - key. */
    void subtract();

    /** The multiplication key. */
    void multiply();

    /** The division key. */
    void divide();

    /** The ( key. */
    void openParenthesis();

    /** The ) key. */
    void closeParenthesis();

    /** The +/- key of the simple keypad: negates the whole input. */
    void togglePlusMinus();

    /** The Ans key. */
    boolean ans();

    /** The fraction key. */
    boolean fraction();

    /** The square root key. */
    void sqrt();

    /** The x² key. */
    boolean square();

    /** The n-th root key. */
    boolean surd();

    /** The n! key. */
    boolean factorial();

    /** The Abs key. */
    boolean abs();

    /** The log_n key. */
    boolean logN();

    /** The % key. */
    boolean percent();

    /** The ln key. */
    boolean ln();

    /** The log key. */
    boolean log10();

    /** The prime factor key: evaluates the input and shows its prime factors. */
    boolean primeFactors();

    /** Sine. */
    void sin();

    /** Cosine. */
    void cos();

    /** Tangent. */
    void tan();

    /** Cotangent. */
    void cot();

    /** Inverse sine. */
    void arcsin();

    /** Inverse cosine. */
    void arccos();

    /** Inverse tangent. */
    void arctan();

    /** Inverse cotangent. */
    void arccot();

    /** M+: adds the value of the input to M. */
    boolean memoryPlus();

    /** M-: subtracts the value of the input from M. */
    boolean memoryMinus();

    /** MC: sets M to zero. */
    boolean memoryClear();

    /** MR: inserts M. */
    boolean memoryRecall();

    /** The DEL key. */
    boolean onDeleteKey();

    /** The AC key. */
    boolean onAllClearKey();

    /** S⇔D: switches the shown result between exact and decimal. */
    boolean onStandardDecimalKey();

    /** The variable keys of the right pad: insert the variable, or store Ans in it after STO. */
    void inputVarX();

    /** Variable y. */
    void inputVarY();

    /** Variable r. */
    void inputVarR();

    /** Variable s. */
    void inputVarS();

    /** Variable t. */
    void inputVarT();

    /** Variable u. */
    void inputVarU();

    /** Variable v. */
    void inputVarV();

    /** Variable z. */
    void inputVarZ();

    /** SHIFT on the v key: inserts the imaginary unit. */
    boolean shiftVarV();

    /** SHIFT on the z key: inserts a comma. */
    boolean shiftVarZ();

    /** Inserts ∫( of the undefined integral. */
    void insertUndefinedIntegral();

    /** Inserts d/dx(. */
    void insertSymbolicDerivative();

    /** SHIFT on d/dx: inserts D( of the n-th derivative. */
    void onSymbolicDerivativeShift();

    /** Inserts Factor(. */
    void factorExpression();

    /** SHIFT on Factor: inserts FactorInteger(. */
    void onFactorShift();

    /** Inserts Expand(. */
    boolean expandExpression();

    /** Plots the input as y = f(x). */
    boolean showGraph();

    /** SHIFT on Expand: inserts ExpandAll(. */
    void onExpandShift();

    /** Inserts Simplify(. */
    boolean simplifyExpression();

    /** SHIFT on the Gamma key: inserts Beta(. */
    void onGammaShift();

    /** ALPHA on the Gamma key: inserts Gamma(. */
    void onGammaAlpha();

    /** Inserts a 2×2 matrix. */
    boolean insertMatrix();

    /** Shows the list of every function. */
    void showFunctionList();

    /** Shows the number functions menu. */
    boolean showNumberFunctionsMenu(View anchor);

    /** Shows the functions menu. */
    boolean showFunctionsMenu(View anchor);

    /** Shows the boolean functions menu. */
    boolean showBooleanFunctionsMenu(View anchor);

    /** Shows the linear algebra menu. */
    boolean showLinearAlgebraMenu(View anchor);

    /** CONST: lists the scientific constants; the picked one is inserted. */
    boolean openConstants();

    /** CONV: lists the metric conversions; the picked one is inserted after the value. */
    boolean openConversions();

    /**
     * Inserts a token at the cursor, as the value-bound keys of the key menus do.
     */
    void pressToken(Token token);

    /** Inserts a vector template of the given size. */
    void pressButton(int size);

    /** Inserts a matrix template of the given rows and columns. */
    void pressButtonPair(int rows, int columns);

    /** SHIFT: the next key runs its SHIFT command; pressing it again cancels. */
    void onShiftKey();

    /** ALPHA: the next key runs its ALPHA command; pressing it again cancels. */
    void onAlphaKey();

    /** STO: the next variable key stores the answer in that variable. */
    boolean onStoreKey();

    /** RCL: the next variable key shows that variable's value. */
    boolean onRecallKey();

    /** Cursor up, or the previous history entry. */
    boolean onUpKey();

    /** Cursor down, or the next history entry. */
    boolean onDownKey();

    /** Cursor left. */
    boolean onLeftKey();

    /** Cursor right. */
    boolean onRightKey();

    /** The ENG key. */
    boolean onEngineeringKey();

    /** The hyp key, anchored at its view. */
    boolean onHyperbolic(View anchor);

    /** CALC: evaluates the input, as '=' does. */
    boolean onCalcKey();

    /** SOLVE: inserts Solve( for an equation in x. */
    boolean onSolveKey();

    /** The (-) key. */
    void negate();

    /** The x^ key. */
    void power();

    /** x³. */
    void cube();

    /** 10ˣ. */
    void tenPower();

    /** x⁻¹. */
    void reciprocal();

    /** The degree sign of DMS input. */
    void degree();

    /** ×10ˣ. */
    void exponent();

    /** π. */
    void pi();

    /** e. */
    void euler();

    /** nPr. */
    void permutation();

    /** nCr. */
    void combination();

    /** Pol(: rectangular to polar coordinates. */
    void polar();

    /** Rec(: polar to rectangular coordinates. */
    void rectangular();

    /** The answer before Ans. */
    void preAns();

    /** The mixed fraction key. */
    void mixedFraction();

    /** Variable a. */
    void inputVarA();

    /** Variable b. */
    void inputVarB();

    /** Variable c. */
    void inputVarC();

    /** Variable d. */
    void inputVarD();

    /** Variable e. */
    void inputVarE();

    /** Variable f. */
    void inputVarF();
}
