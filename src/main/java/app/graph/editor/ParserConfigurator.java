package app.graph.editor;

import e.a.a.a.k;
import e.a.a.a.r;

/**
 * Gives a graph parser the names it knows besides its own variables: the functions and pi come
 * with the parser, and Euler's number is added here as the constant "e".
 */
public final class ParserConfigurator {
    private ParserConfigurator() {
    }

    /**
     * Adds the constant e (2.718...) to the parser, so "e^x" may be used.
     */
    public static void configure(k parser) {
        r euler = new r("e");
        euler.a(Math.E);
        parser.a(euler);
    }
}
