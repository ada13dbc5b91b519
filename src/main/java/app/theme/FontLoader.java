package app.theme;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;

import com.soltavik.common.utils.StreamReader;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Loads the fonts the user can pick for the calculator display: "monospace" is the system
 * monospace family, any other name is a file in the assets' fonts/ folder (free) or fonts_premium/
 * folder (premium; the names are listed in fonts_premium/fonts.properties). Loaded typefaces are
 * kept, so each file is read once.
 */
public final class FontLoader {
    /** The font name that stands for the system monospace family. */
    public static final String MONOSPACE = "monospace";
    /** Asset folder of the free fonts. */
    private static final String FREE_FOLDER = "fonts/";
    /** Asset folder of the premium fonts. */
    private static final String PREMIUM_FOLDER = "fonts_premium/";
    /** Asset that lists the premium fonts' file names, separated by white space. */
    private static final String PREMIUM_LIST = "fonts_premium/fonts.properties";

    /** Typefaces loaded so far, by font name. */
    private static final Map<String, Typeface> cache = new HashMap<>();
    /** Names of the premium fonts, read from PREMIUM_LIST on first use. */
    private static Set<String> premiumFonts;

    private FontLoader() {
    }

    /** Hears when a font asked for with {@link #loadFont} is ready. */
    public interface OnFontLoadedListener {
        /** Called on the main thread with the loaded font (monospace when it could not be read). */
        void onFontLoaded(Typeface typeface);
    }

    /**
     * The typeface of the named font; monospace for "monospace", a null or empty name, or a font
     * that is not among the assets.
     */
    public static Typeface loadTypeface(Context context, String name) {
        if (name == null || name.isEmpty() || MONOSPACE.equals(name)) {
            return Typeface.MONOSPACE;
        }
        synchronized (cache) {
            Typeface cached = cache.get(name);
            if (cached != null) {
                return cached;
            }
        }
        String folder = isPremiumFont(context, name) ? PREMIUM_FOLDER : FREE_FOLDER;
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), folder + name);
        } catch (RuntimeException e) {
            return Typeface.MONOSPACE;
        }
        synchronized (cache) {
            cache.put(name, typeface);
        }
        return typeface;
    }

    /**
     * Loads the named font off the main thread and hands it to the listener on the main thread;
     * a font loaded before is handed over at once.
     */
    public static void loadFont(Context context, String name, OnFontLoadedListener listener) {
        Typeface cached;
        synchronized (cache) {
            cached = cache.get(name);
        }
        if (cached != null || name == null || MONOSPACE.equals(name)) {
            listener.onFontLoaded(cached != null ? cached : Typeface.MONOSPACE);
            return;
        }
        final Context appContext = context.getApplicationContext();
        new AsyncTask<Void, Void, Typeface>() {
            @Override
            protected Typeface doInBackground(Void... voids) {
                return loadTypeface(appContext, name);
            }

            @Override
            protected void onPostExecute(Typeface typeface) {
                listener.onFontLoaded(typeface);
            }
        }.execute();
    }

    /** Whether the named font is one of the premium fonts listed in fonts_premium/fonts.properties. */
    public static boolean isPremiumFont(Context context, String name) {
        synchronized (FontLoader.class) {
            if (premiumFonts == null) {
                premiumFonts = new HashSet<>();
                try (InputStream in = context.getAssets().open(PREMIUM_LIST)) {
                    String content = StreamReader.readAll(in).trim();
                    if (!content.isEmpty()) {
                        premiumFonts.addAll(Arrays.asList(content.split("\\s+")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return premiumFonts.contains(name);
        }
    }
}
