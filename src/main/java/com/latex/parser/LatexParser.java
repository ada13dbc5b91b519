package com.latex.parser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.calc.format.ExpressionFormatter;
import app.math.matrix.Row;

/**
 * Reads a LaTeX formula into a calculator row: the LaTeX is rewritten into the engine's input
 * syntax (\frac{a}{b} into (a)/(b), \sqrt[n]{x} into Surd(x,n), commands into function and
 * constant names, groups into brackets), which the formatter then reads into tokens.
 */
public class LatexParser {
    private static final Map<String, String> COMMANDS = new HashMap<>();

    static {
        String[][] pairs = {{"cdot", "*"}, {"times", "*"}, {"div", "/"}, {"pi", "Pi"}, {"infty", "Infinity"},
                {"left", ""}, {"right", ""}, {"sin", "Sin"}, {"cos", "Cos"}, {"tan", "Tan"}, {"cot", "Cot"},
                {"arcsin", "ArcSin"}, {"arccos", "ArcCos"}, {"arctan", "ArcTan"}, {"ln", "Log"},
                {"log", "Log10"}, {"exp", "Exp"}, {"sinh", "Sinh"}, {"cosh", "Cosh"}, {"tanh", "Tanh"}};
        for (String[] pair : pairs) {
            COMMANDS.put(pair[0], pair[1]);
        }
    }

    /** The commands of functions, whose argument may follow without brackets, as in \sin x. */
    private static final Set<String> FUNCTIONS = new HashSet<>(Arrays.asList("sin", "cos", "tan", "cot",
            "arcsin", "arccos", "arctan", "ln", "log", "exp", "sinh", "cosh", "tanh"));

    private String text;
    private int pos;

    /** Reads a LaTeX formula into a row. */
    public Row parse(String latex) {
        text = latex;
        pos = 0;
        return ExpressionFormatter.parse(readUntil('\0'));
    }

    /** Rewrites the input up to the given closing character (not included). */
    private String readUntil(char end) {
        StringBuilder out = new StringBuilder();
        while (pos < text.length() && text.charAt(pos) != end) {
            char c = text.charAt(pos++);
            if (c == '\\') {
                out.append(command());
            } else if (c == '{') {
                out.append('(').append(readUntil('}')).append(')');
                pos++;
            } else if (c != ' ' || out.length() > 0 && Character.isLetter(out.charAt(out.length() - 1))) {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** Rewrites the command that starts at the current position. */
    private String command() {
        int start = pos;
        while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
            pos++;
        }
        String name = text.substring(start, pos);
        if (name.equals("frac") || name.equals("dfrac")) {
            return "(" + group() + ")/(" + group() + ")";
        }
        if (name.equals("sqrt")) {
            if (pos < text.length() && text.charAt(pos) == '[') {
                pos++;
                String index = readUntil(']');
                pos++;
                return "Surd(" + group() + "," + index + ")";
            }
            return "Sqrt(" + group() + ")";
        }
        if (name.isEmpty() && pos < text.length()) {
            return String.valueOf(text.charAt(pos++));
        }
        String replacement = COMMANDS.get(name);
        if (FUNCTIONS.contains(name)) {
            return replacement + argument();
        }
        return replacement != null ? replacement : name;
    }

    /**
     * The argument of a function written without brackets, in brackets: a run of letters, digits
     * and points, as in \sin 2x, or one command, as in \sin\theta. Nothing when a bracket or
     * group follows, as in \sin(x) or \sin\left(x\right).
     */
    private String argument() {
        int start = pos;
        while (pos < text.length() && text.charAt(pos) == ' ') {
            pos++;
        }
        if (text.startsWith("\\", pos) && !text.startsWith("\\left", pos)) {
            pos++;
            return "(" + command() + ")";
        }
        int begin = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        if (pos == begin) {
            pos = start;
            return "";
        }
        return "(" + text.substring(begin, pos) + ")";
    }

    /** Reads the next {...} group (or single character) as an expression. */
    private String group() {
        while (pos < text.length() && text.charAt(pos) == ' ') {
            pos++;
        }
        if (pos < text.length() && text.charAt(pos) == '{') {
            pos++;
            String inner = readUntil('}');
            pos++;
            return inner;
        }
        return pos < text.length() ? String.valueOf(text.charAt(pos++)) : "";
    }
}
