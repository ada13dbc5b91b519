/*
 * Stand-in for the editor theme manager of the 920 Text Editor code (com.jecelyin.editor.v2),
 * which no registry serves. This is a stand-in: it offers a few built-in colour themes and keeps
 * the chosen one in the app's preferences.
 */
package com.jecelyin.editor.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.theme.model.TokenStyle;

import org.text.syntax.engine.tokenizer.Token;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Knows the editor themes and which one the user chose. The choice is kept in the preference file
 * "editor_theme" under "theme_name"; until one is chosen, and for an unknown stored name, the
 * first theme ("default") is current.
 */
public class ThemeManager {
    /** The preference file holding the choice. */
    private static final String PREFS = "editor_theme";
    /** The preference key of the chosen theme's name. */
    private static final String KEY_NAME = "theme_name";
    /**
     * The built-in themes, one row each: name, title, then ARGB colours of background, text,
     * dividers, comments, numbers, functions, errors, keywords, constants, patterns, strings and
     * operators.
     */
    private static final Object[][] THEMES = {
            {"default", "Light", 0xFFFFFFFF, 0xFF212121, 0xFFE0E0E0, 0xFF8C8C8C, 0xFF1750EB,
                    0xFF00627A, 0xFFD32F2F, 0xFF0033B3, 0xFF871094, 0xFF9E880D, 0xFF067D17,
                    0xFF6E6E6E},
            {"dark", "Dark", 0xFF263238, 0xFFEEFFFF, 0xFF37474F, 0xFF607D8B, 0xFFF78C6C,
                    0xFF82AAFF, 0xFFFF5370, 0xFFC792EA, 0xFFFFCB6B, 0xFFF07178, 0xFFC3E88D,
                    0xFF89DDFF},
            {"solarized_light", "Solarized Light", 0xFFFDF6E3, 0xFF657B83, 0xFFEEE8D5, 0xFF93A1A1,
                    0xFFD33682, 0xFF268BD2, 0xFFDC322F, 0xFF859900, 0xFFCB4B16, 0xFF6C71C4,
                    0xFF2AA198, 0xFF586E75},
            {"solarized_dark", "Solarized Dark", 0xFF002B36, 0xFF839496, 0xFF073642, 0xFF586E75,
                    0xFFD33682, 0xFF268BD2, 0xFFDC322F, 0xFF859900, 0xFFCB4B16, 0xFF6C71C4,
                    0xFF2AA198, 0xFF93A1A1},
            {"monokai", "Monokai", 0xFF272822, 0xFFF8F8F2, 0xFF3E3D32, 0xFF75715E, 0xFFAE81FF,
                    0xFFA6E22E, 0xFFFF5555, 0xFFF92672, 0xFFAE81FF, 0xFFFD971F, 0xFFE6DB74,
                    0xFFF92672},
    };

    /** The shared manager. */
    private static ThemeManager instance;

    /** Where the choice is kept. */
    private final SharedPreferences preferences;
    /** The themes by name, in menu order. */
    private final Map<String, EditorTheme> themes = new LinkedHashMap<>();

    /**
     * Builds the themes and opens the preference file.
     */
    private ThemeManager(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Object[] row : THEMES) {
            EditorTheme theme = buildTheme(row);
            themes.put(theme.getName(), theme);
        }
    }

    /**
     * The shared manager.
     *
     * @param context any context of the app
     */
    public static synchronized ThemeManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ThemeManager(app != null ? app : context);
        }
        return instance;
    }

    /**
     * Makes the theme with the given name current and remembers the choice; an unknown name is
     * ignored.
     */
    public void setEditorTheme(String name) {
        if (themes.containsKey(name)) {
            preferences.edit().putString(KEY_NAME, name).apply();
        }
    }

    /**
     * The chosen theme, or the first theme if none (or an unknown one) was chosen.
     */
    public EditorTheme getCurrentTheme() {
        EditorTheme theme = themes.get(preferences.getString(KEY_NAME, null));
        return theme != null ? theme : themes.values().iterator().next();
    }

    /**
     * All themes, in menu order.
     */
    public List<EditorTheme> getThemes() {
        return new ArrayList<>(themes.values());
    }

    /**
     * Builds a theme from one row of THEMES: comments italic, keywords bold, the other token
     * kinds plain, and unlisted kinds drawn as plain text.
     */
    private static EditorTheme buildTheme(Object[] row) {
        TokenStyle[] styles = new TokenStyle[Token.ID_COUNT];
        styles[Token.COMMENT1] = new TokenStyle((Integer) row[5], Typeface.ITALIC);
        styles[Token.DIGIT] = new TokenStyle((Integer) row[6], Typeface.NORMAL);
        styles[Token.FUNCTION] = new TokenStyle((Integer) row[7], Typeface.NORMAL);
        styles[Token.INVALID] = new TokenStyle((Integer) row[8], Typeface.NORMAL);
        styles[Token.KEYWORD1] = new TokenStyle((Integer) row[9], Typeface.BOLD);
        styles[Token.KEYWORD2] = new TokenStyle((Integer) row[10], Typeface.NORMAL);
        styles[Token.KEYWORD3] = new TokenStyle((Integer) row[11], Typeface.ITALIC);
        styles[Token.LITERAL1] = new TokenStyle((Integer) row[12], Typeface.NORMAL);
        styles[Token.OPERATOR] = new TokenStyle((Integer) row[13], Typeface.NORMAL);
        return new EditorTheme((String) row[0], (String) row[1], (Integer) row[3],
                (Integer) row[2], new TokenStyle((Integer) row[4], Typeface.NORMAL), styles);
    }
}
