/*
 * Keeps favorite formulas as a list of block titles saved in one file in the app's files
 * directory, with entries joined by a heart character, plus an in-memory map of which block
 * objects are favorites. findFavorites reads the saved titles and walks the whole block tree for
 * each one, collecting blocks whose text equals a title and marking them in the map. addFavorite
 * and removeFavorite read the file, change the list and rewrite it, then update the map.
 * isFavorite only checks the map, so it is true only for blocks already passed through
 * findFavorites or addFavorite on this instance.
 */
package app.formula;

import android.content.Context;
import android.text.TextUtils;

import app.model2.TextBlock;

import com.soltavik.common.utils.StreamReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.NotActiveException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FormulaFavorites {
    /**
     * Splits saved titles, so a title that itself contains this character would be read back as
     * two entries.
     */
    private static final String SEPARATOR = "\u2764";
    private static final String FILE_NAME = "favorite_formulas.txt";
    private HashMap<TextBlock, Boolean> favoriteMap = new HashMap<>();
    private FileOutputStream output;
    public NotActiveException warning;
    private FilterInputStream input;
    public NoSuchFieldException error;
    private Context context;

    public FormulaFavorites(Context context) {
        this.context = context;
    }

    /**
     * FileOutputStream opens without append, so each call replaces the whole file and callers must
     * pass the complete joined list.
     */
    private void writeFile(String content) throws IOException {
        File file = new File(context.getFilesDir(), FILE_NAME);
        FileOutputStream output = new FileOutputStream(file);
        try {
            byte[] bytes = content.getBytes();
            output.write(bytes);
        } finally {
            output.close();
        }
    }

    /**
     * Depth-first walk that checks a block, then its children, so parents come before descendants;
     * the catch wraps the loop, so an exception skips the rest of that level.
     */
    private void collectMatches(List<TextBlock> formulas, String query, List<TextBlock> favorites) {
        try {
            for (TextBlock block : formulas) {
                String title = block.getText(context);
                if (title.equals(query)) {
                    favorites.add(block);
                    favoriteMap.put(block, true);
                }
                collectMatches(block.getChildren(), query, favorites);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or unreadable file gives an empty array, but an empty file gives one empty entry,
     * because "".split returns [""].
     */
    private String[] readEntries() {
        try {
            File file = new File(context.getFilesDir(), FILE_NAME);
            String savedContent = StreamReader.readAll(new FileInputStream(file));
            return savedContent.split(SEPARATOR);
        } catch (Exception e) {
            return new String[0];
        }
    }

    private Writer createWriter() {
        return null;
    }

    /**
     * Results follow saved-title order first, then tree order, because the full tree is searched
     * once per title.
     */
    public ArrayList<TextBlock> findFavorites(List<TextBlock> formulas) {
        ArrayList<TextBlock> favorites = new ArrayList<>();
        try {
            String[] entries = readEntries();
            for (String title : entries) {
                collectMatches(formulas, title, favorites);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favorites;
    }

    /**
     * Empties the file and favoriteMap, so isFavorite is false for every block afterwards.
     */
    public void clearAll() {
        favoriteMap.clear();
        try {
            writeFile("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no duplicate check: adding the same block twice stores its title twice, and
     * findFavorites then returns it twice. After clearAll the file holds one empty entry, so
     * adding "x" writes "❤x".
     */
    public void addFavorite(TextBlock block) {
        try {
            String[] entries = readEntries();
            String[] newEntries = new String[entries.length + 1];
            System.arraycopy(entries, 0, newEntries, 0, entries.length);
            newEntries[newEntries.length - 1] = block.getText(context);
            writeFile(TextUtils.join(SEPARATOR, newEntries));
            // The map is updated only after the write succeeds.
            favoriteMap.put(block, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFavorite(TextBlock block) {
        try {
            String[] entries = readEntries();
            ArrayList<String> entryList = new ArrayList<>(Arrays.asList(entries));
            // remove(Object) drops only the first matching title, so a title saved twice stays
            // once.
            entryList.remove(block.getText(context));
            String joined = TextUtils.join(SEPARATOR, entryList);
            writeFile(joined);
            favoriteMap.remove(block);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFavorite(TextBlock block) {
        Boolean isFav = favoriteMap.get(block);
        // A block missing from the map gives null, which counts as false.
        return isFav != null && isFav;
    }
}
