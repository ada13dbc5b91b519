package com.soltavik.ide.editor.theme.model;

/**
 * A colour theme of the program editor: a name to store, a title to show, the editor's text,
 * background and divider colours, and the style of each token kind.
 */
public class EditorTheme {
    /** The name the theme is stored and chosen by, such as "dark". */
    private final String name;
    /** The title shown to the user, such as "Dark". */
    private final String title;
    /** The colour of plain text. */
    private final int textColor;
    /** The editor's background colour. */
    private final int backgroundColor;
    /** The style of the dividers between the editor's parts; its colour is used. */
    private final TokenStyle dividerStyle;
    /**
     * The style of each token kind, indexed by the syntax engine's token id
     * (org.text.syntax.engine.tokenizer.Token); null where the kind is drawn as plain text.
     * Index 7 (INVALID) also draws error lines and must be set.
     */
    private final TokenStyle[] tokenStyles;

    /**
     * Creates a theme.
     *
     * @param name            the name it is stored by
     * @param title           the title shown to the user
     * @param textColor       the colour of plain text
     * @param backgroundColor the editor's background colour
     * @param dividerStyle    the style of the dividers
     * @param tokenStyles     the style of each token kind, indexed by token id
     */
    public EditorTheme(String name, String title, int textColor, int backgroundColor,
                       TokenStyle dividerStyle, TokenStyle[] tokenStyles) {
        this.name = name;
        this.title = title;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.dividerStyle = dividerStyle;
        this.tokenStyles = tokenStyles;
    }

    /**
     * The name the theme is stored and chosen by.
     */
    public String getName() {
        return name;
    }

    /**
     * The title shown to the user.
     */
    public String getTitle() {
        return title;
    }

    /**
     * The colour of plain text.
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * The editor's background colour.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The style of the dividers between the editor's parts.
     */
    public TokenStyle getDividerStyle() {
        return dividerStyle;
    }

    /**
     * The style of each token kind, indexed by token id; null entries are plain text.
     */
    public TokenStyle[] getTokenStyles() {
        return tokenStyles;
    }
}
