/*
 * Stand-in for the mode provider of the editor's syntax engine (package
 * org.text.syntax.engine.tokenizer, a renamed copy of jEdit's syntax engine used by the 920 Text
 * Editor code), which no registry serves. This is a stand-in: it knows the one mode the editor
 * uses, "mathematica", built in code.
 */
package org.text.syntax.engine.tokenizer;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Looks up syntax modes by name.
 */
public class ModeRegistry {
    /** The shared registry. */
    private static ModeRegistry instance;

    /** The known modes by lower-case name. */
    private final Map<String, Mode> modes = new LinkedHashMap<>();

    /**
     * Creates the registry with its built-in modes.
     */
    private ModeRegistry() {
        Mode mathematica = new Mode("mathematica");
        mathematica.addKeywords(Token.KEYWORD1,
                "If", "Which", "Switch", "While", "Do", "For", "Module", "Block", "With",
                "Function", "Return", "Break", "Continue", "Throw", "Catch", "Check", "Abort",
                "Goto", "Label", "CompoundExpression", "Table", "Sum", "Product");
        mathematica.addKeywords(Token.KEYWORD2,
                "Pi", "E", "I", "Infinity", "ComplexInfinity", "Indeterminate", "True", "False",
                "Null", "Degree", "GoldenRatio", "EulerGamma", "Catalan", "Automatic", "All",
                "None");
        modes.put(mathematica.getName(), mathematica);
    }

    /**
     * The shared registry.
     */
    public static synchronized ModeRegistry getInstance() {
        if (instance == null) {
            instance = new ModeRegistry();
        }
        return instance;
    }

    /**
     * The mode with the given name, ignoring case, such as "mathematica"; null for an unknown
     * name.
     */
    public Mode getMode(String name) {
        return name == null ? null : modes.get(name.trim().toLowerCase(Locale.ROOT));
    }
}
