/*
 * Builds bracket symbols, either through one named method per symbol or through createSymbol,
 * which picks a method from a token type. Most brackets are nested subclasses of PairedSymbol that
 * set their text and call setCanDelete and the cursor setters in their constructors. The term and
 * int brackets also carry a showSymbol flag that is written to and read back from JSON. Together
 * with the global RenderFlags switches, that flag decides whether getSymbol shows square brackets
 * or the stored text.
 */
package math.layout.symbols;

import app.math.layout.view.RenderFlags;
import app.math.matrix.Row;
import app.token.Token;
import calc.token.TokenType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates symbols.
 */
public class SymbolFactory {

    /**
     * The private constructor leaves only the static methods in use.
     */
    private SymbolFactory() {

    }

    public static PairedSymbol createOpenParenthesis() {
        return new PairedSymbol("(", TokenType.B_PARENTHESES_OPEN);
    }

    public static PairedSymbol createCloseParenthesis() {
        return new PairedSymbol(")", TokenType.B_PARENTHESES_CLOSE);
    }


    public static PairedSymbol createListOpen() {
        return new ListOpenSymbol();
    }
    public static PairedSymbol createListClose() {
        return new ListCloseSymbol();
    }

    /**
     * True stores "(" as the symbol text and false an empty one, though getSymbol shows "["
     * whenever the flag or RenderFlags.showTermBrackets is set.
     */
    public static Token createTermOpen(boolean ShowSymbol) {
        return new TermOpenSymbol(ShowSymbol);
    }
    public static Token createTermClose(boolean ShowSymbol) {
        return new TermCloseSymbol(ShowSymbol);
    }

    public static PairedSymbol createSuperscriptOpen() {
        return new SuperscriptOpenSymbol();
    }
    public static PairedSymbol createSuperscriptClose() {
        return new SuperscriptCloseSymbol();
    }

    public static PairedSymbol createFractionOpen() {
        return new FractionOpenSymbol();
    }
    public static PairedSymbol createFractionClose() {
        return new FractionCloseSymbol();
    }

    public static PairedSymbol createSqrtOpen() {
        return new SqrtOpenSymbol();
    }
    public static PairedSymbol createSqrtClose() {
        return new SqrtCloseSymbol();
    }

    public static PairedSymbol createAbsOpen() {
        return new AbsOpenSymbol();
    }
    public static PairedSymbol createAbsClose() {
        return new AbsCloseSymbol();
    }

    public static PairedSymbol createIntOpen(boolean showSymbol) {
        return new IntOpenSymbol(showSymbol);
    }
    public static PairedSymbol createIntClose(boolean showSymbol) {
        return new IntCloseSymbol(showSymbol);
    }
    /**
     * Hidden variants pass false, so the bracket has empty text unless
     * RenderFlags.showStructureBrackets is on.
     */
    public static PairedSymbol createIntOpenHidden() {
        return createIntOpen(false);
    }
    public static PairedSymbol createIntCloseHidden() {
        return createIntClose(false);
    }

    /**
     * A plain PairedSymbol with empty text rather than a subclass, so it sets no delete or cursor
     * permissions here and prints "(" through the empty-symbol fallback in toString.
     */
    public static Token createRepeatDecimalOpen() {
        return new PairedSymbol("", TokenType.B_REPEAT_DECIMAL_OPEN);
    }
    public static Token createRepeatDecimalClose() {
        return new RepeatDecimalCloseSymbol();
    }

    public static Token createTermOpenHidden() {
        return createTermOpen(false);
    }
    public static Token createTermCloseHidden() {
        return createTermClose(false);
    }

    /**
     * The json argument is not read here; the result depends only on the type, with each open and
     * close type mapped to its factory method.
     */
    public static Token createSymbol(TokenType symbolType, JSONObject json) {
        return switch(symbolType){
            case B_PARENTHESES_OPEN -> createOpenParenthesis();
            case B_PARENTHESES_CLOSE -> createCloseParenthesis();

            case B_LIST_OPEN -> createListOpen();
            case B_LIST_CLOSE -> createListClose();

            case B_SUPERSCRIPT_OPEN -> createSuperscriptOpen();
            case B_SUPERSCRIPT_CLOSE -> createSuperscriptClose();

            case B_FRACTION_OPEN -> createFractionOpen();
            case B_FRACTION_CLOSE -> createFractionClose();

            case B_SQRT_OPEN -> createSqrtOpen();
            case B_SQRT_CLOSE -> createSqrtClose();

            case B_ABS_OPEN -> createAbsOpen();
            case B_ABS_CLOSE -> createAbsClose();

            // A type alone carries no showSymbol value, so int and term brackets start hidden and
            // any stored flag is applied by validate, not here.
            case B_INT_OPEN -> createIntOpenHidden();
            case B_INT_CLOSE -> createIntCloseHidden();

            case B_REPEAT_DECIMAL_OPEN -> createRepeatDecimalOpen();
            case B_REPEAT_DECIMAL_CLOSE -> createRepeatDecimalClose();

            case B_TERM_OPEN -> createTermOpenHidden();
            case B_TERM_CLOSE -> createTermCloseHidden();

            // Any type without a bracket case yields null, so callers must check the result.
            default -> null;
        };
    }

    // =========================================================
    // Special Symbols
    // =========================================================

    // Bracket which can be hidden
    static class TermOpenSymbol extends PairedSymbol {
        /**
         * Tracks whether the bracket is shown, and setShowSymbol keeps the symbol text in step
         * with it.
         */
        private boolean showSymbol;
        TermOpenSymbol(boolean showSymbol) {
            super(showSymbol ? "(" : "", TokenType.B_TERM_OPEN);
            this.showSymbol = showSymbol;
            // The term opener cannot be deleted, and the cursor cannot be placed before it.
            setCanDelete(false);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            // A shown term bracket renders as "[" even though its stored text is "("; when hidden
            // with the global flag off, the empty stored text is returned and toString falls back
            // to "(".
            if (showSymbol || RenderFlags.showTermBrackets) return "[";
            else return super.getSymbol();
        }
        @Override
        public void writeInto(Row row, JSONObject json) throws JSONException {
            // The flag is saved alongside the superclass data so that validate can restore it.
            json.put("showSymbol", showSymbol);
            super.writeInto(row, json);
        }
        @Override
        public void validate(JSONObject json) throws JSONException {
            super.validate(json);
            // getBoolean throws JSONException when showSymbol is missing or not a boolean, so data
            // lacking the key cannot be loaded.
            showSymbol = json.getBoolean("showSymbol");
            // Going through the setter resets the symbol text to match the restored flag, e.g.
            // false gives an empty symbol.
            setShowSymbol(showSymbol);
        }

        public void setShowSymbol(boolean toggle) {
            showSymbol = toggle;
            // Only the stored text changes here; getSymbol still decides what is displayed.
            symbol = showSymbol ? "(" : "";
        }
    }
    // Bracket which can be hidden
    static class TermCloseSymbol extends PairedSymbol {
        private boolean showSymbol;
        TermCloseSymbol(boolean showSymbol) {
            super(showSymbol ? ")" : "", TokenType.B_TERM_CLOSE);
            this.showSymbol = showSymbol;
            setCanDelete(false);
            setCanPutCursorBefore(false);
            // Unlike the opener, the term closer also blocks the cursor after it.
            setCanPutCursorAfter(false);
        }

        @Override
        public String getSymbol() {
            if (showSymbol || RenderFlags.showTermBrackets) return "]";
            else return super.getSymbol();
        }
        @Override
        public void writeInto(Row row, JSONObject json) throws JSONException {
            json.put("showSymbol", showSymbol);
            super.writeInto(row, json);
        }
        @Override
        public void validate(JSONObject json) throws JSONException {
            super.validate(json);
            showSymbol = json.getBoolean("showSymbol");
            setShowSymbol(showSymbol);
        }

        public void setShowSymbol(boolean toggle) {
            showSymbol = toggle;
            symbol = showSymbol ? ")" : "";
        }

        @Override
        public boolean canFollow(Token previous) {
            // This replaces the PairedSymbol rule: a term closer may follow only a term opener, so
            // a comma, any other token or null gives false.
            return previous != null && previous.getKind() == TokenType.B_TERM_OPEN;
        }
        @Override
        public boolean canPrecede(Token next) {
            // Likewise it may only precede another term closer, and null gives false.
            return next != null && next.getKind() == TokenType.B_TERM_CLOSE;
        }
    }



    static class ListOpenSymbol extends PairedSymbol {
        ListOpenSymbol() {
            super("{", TokenType.B_LIST_OPEN);
        }

        @Override
        public String getSymbol() {
            return "{";
        }

        @Override
        public String toString() {
            // getSymbol gives "{" while toString gives "(", so the list opener displays as a brace
            // but prints as a parenthesis.
            return "(";
        }
    }
    static class ListCloseSymbol extends PairedSymbol {
        ListCloseSymbol() {
            super("}", TokenType.B_LIST_CLOSE);
            // The list closer cannot be deleted, while the opener sets no permissions.
            setCanDelete(false);
        }

        @Override
        public String getSymbol() {
            return "}";
        }

        @Override
        public String toString() {
            // The closer splits in the same way, "}" on display and ")" in text.
            return ")";
        }
    }





    static class IntOpenSymbol extends PairedSymbol {
        private boolean showSymbol;

        IntOpenSymbol(boolean showSymbol){
            super(showSymbol ? "[" : "", TokenType.B_INT_OPEN);
            this.showSymbol = showSymbol;
            // The int opener blocks the cursor on both sides.
            setCanPutCursorBefore(false);
            setCanPutCursorAfter(false);
        }

        @Override
        public String getSymbol() {
            // The global structure flag is checked first, so even a hidden int bracket shows "[";
            // otherwise its own flag decides, and a hidden one returns the empty stored text.
            if(RenderFlags.showStructureBrackets) return "[";
            if(showSymbol) return "[";
            return super.getSymbol();
        }
        @Override
        public void writeInto(Row row, JSONObject json) throws JSONException {
            json.put("showSymbol", showSymbol);
            super.writeInto(row, json);
        }
        @Override
        public void validate(JSONObject json) throws JSONException {
            super.validate(json);
            showSymbol = json.getBoolean("showSymbol");
            setShowSymbol(showSymbol);
        }

        public void setShowSymbol(boolean toggle) {
            showSymbol = toggle;
            symbol = showSymbol ? "[" : "";
        }
    }

    static class IntCloseSymbol extends PairedSymbol {
        private boolean showSymbol;

        IntCloseSymbol(boolean showSymbol){
            super(showSymbol ? "]" : "", TokenType.B_INT_CLOSE);
            this.showSymbol = showSymbol;
            // The int closer cannot be deleted and blocks the cursor only before it, whereas the
            // opener blocks both sides.
            setCanDelete(false);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            // Same order as the opener: the structure flag, then its own flag, then the stored
            // text.
            if(RenderFlags.showStructureBrackets) return "]";
            if(showSymbol) return "]";
            return super.getSymbol();
        }
        @Override
        public void writeInto(Row row, JSONObject json) throws JSONException {
            json.put("showSymbol", showSymbol);
            super.writeInto(row, json);
        }
        @Override
        public void validate(JSONObject json) throws JSONException {
            super.validate(json);
            // As with the term brackets, a missing showSymbol key makes loading fail, and the
            // setter then realigns the text with the flag.
            showSymbol = json.getBoolean("showSymbol");
            setShowSymbol(showSymbol);
        }

        public void setShowSymbol(boolean toggle) {
            showSymbol = toggle;
            symbol = showSymbol ? "]" : "";
        }
    }







    // =========================================================
    // Bracket Symbols
    // These symbols never have additional data.
    // =========================================================

    public static class RepeatDecimalCloseSymbol extends PairedSymbol {
        /**
         * Public, unlike the other nested symbols, with empty text and deletion blocked.
         */
        public RepeatDecimalCloseSymbol() {
            super("", TokenType.B_REPEAT_DECIMAL_CLOSE);
            setCanDelete(false);
        }
    }

    static class SqrtOpenSymbol extends PairedSymbol {
        SqrtOpenSymbol() {
            super("", TokenType.B_SQRT_OPEN);
            // The square-root opener only blocks the cursor before it, while the closer only
            // blocks deletion.
            setCanPutCursorBefore(false);
        }
    }
    static class SqrtCloseSymbol extends PairedSymbol {
        SqrtCloseSymbol() {
            super("", TokenType.B_SQRT_CLOSE);
            setCanDelete(false);
        }
    }


    static class FractionOpenSymbol extends PairedSymbol {
        FractionOpenSymbol() {
            super("", TokenType.B_FRACTION_OPEN);
            // Fraction brackets cannot be deleted; the opener blocks the cursor after it and the
            // closer blocks it before.
            setCanDelete(false);
            setCanPutCursorAfter(false);
        }
    }
    static class FractionCloseSymbol extends PairedSymbol {
        FractionCloseSymbol() {
            super("", TokenType.B_FRACTION_CLOSE);
            setCanPutCursorBefore(false);
            setCanDelete(false);
        }
    }


    static class SuperscriptCloseSymbol extends PairedSymbol {
        SuperscriptCloseSymbol() {
            super("", TokenType.B_SUPERSCRIPT_CLOSE);
            setCanDelete(false);
        }

        @Override
        public String getSymbol() {
            // Superscript brackets have empty text and show "[" and "]" only while
            // RenderFlags.showStructureBrackets is on; otherwise toString falls back to "(" and
            // ")".
            if(RenderFlags.showStructureBrackets) return "]";
            return super.getSymbol();
        }
    }
    static class SuperscriptOpenSymbol extends PairedSymbol {
        SuperscriptOpenSymbol() {
            super("", TokenType.B_SUPERSCRIPT_OPEN);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            if(RenderFlags.showStructureBrackets) return "[";
            return super.getSymbol();
        }
    }


    static class AbsOpenSymbol extends PairedSymbol {
        AbsOpenSymbol() {
            super("", TokenType.B_ABS_OPEN);
            // The cursor is explicitly allowed after the absolute-value opener and blocked before
            // it, while the closer blocks deletion instead.
            setCanPutCursorAfter(true);
            setCanPutCursorBefore(false);
        }
    }
    static class AbsCloseSymbol extends PairedSymbol {
        AbsCloseSymbol() {
            super("", TokenType.B_ABS_CLOSE);
            setCanDelete(false);
        }
    }
}
