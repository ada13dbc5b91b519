/*
 * Symbol box that adds horizontal space around operator tokens once the base measurement is done.
 * Binary operators get space on both sides, prefix operators on the left only, and postfix
 * operators on the right only. The amount is HOR_TEXT_PADDING at the box's size level, and top and
 * bottom padding are always kept.
 */
package app.math.layout.view;

import app.render.style.SymbolMetrics;
import calc.token.TokenType;
import app.token.Token;
import app.math.operator.BinaryOperator;
import app.math.operator.PostfixOperator;
import app.math.operator.PrefixOperator;

public class PaddedSymbolView extends SymbolBox
{
    public VerifyError verifyError;
    public VirtualMachineError virtualMachineError;
    public CharSequence charSequence;
    private ThreadLocal threadLocal;


    public PaddedSymbolView(SymbolMetrics metrics)
    {
        super(metrics);
    }


    public PaddedSymbolView(SymbolMetrics metrics, Token symbol)
    {
        super(metrics, symbol);
    }


    public PaddedSymbolView(SymbolMetrics metrics, SymbolKind kind)
    {
        super(metrics, kind);
    }


    protected String getHint()
    {
        return null;
    }


    public String getLabel()
    {
        return null;
    }


    @Override
    public void measure()
    {
        // The base measurement runs first, and the padding set below follows it.
        super.measure();

        Token token = getToken();

        if (token != null)
        {
            // Boxes with no token or an empty symbol keep the padding the base class gave them.
            if (token.getSymbol().isEmpty())
            {
                return;
            }

            int widthPadding = metrics.getSizeAtDepth(
                SymbolMetrics.SizeKey.HOR_TEXT_PADDING,
                getSizeLevel()
            );

            if (token instanceof BinaryOperator)
            {
                // Exponent operators are binary but get no extra space, so a power stays tight
                // against its base.
                if (token.getKind() == TokenType.OPERATOR_EXP)
                {
                    return;
                }

                setPadding(widthPadding, getPaddingTop(), widthPadding, getPaddingBottom());
            }
            else if (token instanceof PrefixOperator)
            {
                setPadding(widthPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
            }
            else if (token instanceof PostfixOperator)
            {
                setPadding(getPaddingLeft(), getPaddingTop(), widthPadding, getPaddingBottom());
            }
        }
    }
}
