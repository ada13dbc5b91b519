package app.graph.editor.function;

import e.a.a.a.d_2;
import e.a.a.a.k;

/**
 * The graph's expression parser: reads function text as typed in the workspace, which may use the
 * calculator's own symbols (√, ÷, −, ², ³), and hands the result on to the parser.
 */
class ExpressionParser extends k {

    /**
     * Parses function text after writing the calculator's symbols in plain form, so "√(x)÷2"
     * reads as "sqrt(x)/2" and "x²" as "x^2".
     *
     * @throws RuntimeException on a syntax error or an unknown name
     */
    @Override
    public d_2 a(String text) {
        return super.a(normalize(text));
    }

    /**
     * The text with the calculator's symbols replaced by their plain forms.
     */
    static String normalize(String text) {
        return text.replace("\u221a", "sqrt")
                .replace('\u00f7', '/')
                .replace('\u2212', '-')
                .replace("\u00b2", "^2")
                .replace("\u00b3", "^3");
    }
}
