/*
 * Supplies a RecyclerView list of selectable fonts. The constructor gathers a built-in monospace
 * entry, the files under assets/fonts except the STIX ones, and the names listed in
 * fonts_premium/fonts.properties. Each entry is paired with a flag that marks it as premium. Every
 * row previews the same parsed sample expression: it starts in monospace with a spinner and
 * switches to the real typeface when FontLoader calls back. The select button sends either the
 * chosen font name or a premium request to the registered listener, and it checks premium status
 * at click time.
 */
package font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.math.matrix.Pair;
import app.math.matrix.Row;
import app.calc.format.ExpressionFormatter;
import app.theme.FontLoader;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.StreamReader;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.DisplayView;

import java.io.CharConversionException;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {
    private static final String tag = "FontAdapter";
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * List order is display order. first is "monospace" or an asset file name, and second is true
     * only for entries read from the premium list.
     */
    private final ArrayList<Pair<String, Boolean>> fonts;
    private Row expression;
    private OnFontActionListener listener;
    /**
     * Counts every file in assets/fonts, excluded STIX files included. For example, 7 files of
     * which 5 are STIX give 7 here but only 2 free entries.
     */
    private int baseFontCount;
    private ClassNotFoundException loadError;

    public FontAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        AssetManager am = context.getAssets();
        fonts = new ArrayList<>();
        // Added before the try block, so the list always holds at least this entry even if reading
        // the assets fails.
        fonts.add(new Pair<>("monospace", false));
        // A single try covers both sources. If listing assets/fonts fails, no premium entries are
        // added either. If only the properties file is missing, the free entries already added are
        // kept.
        try {
            // STIX fonts in assets/fonts are not offered for selection
            String[] stixFiles = {"STIXGeneral.ttf", "STIX-Italic.otf", "STIXSizOneSymBol.otf",
                    "STIXSizThreeSymBol.otf", "STIXSizTwoSymBol.otf"};

            String[] ttfFiles = am.list("fonts");
            baseFontCount = ttfFiles.length;
            for (String ttfFile : ttfFiles) {
                boolean isStixFont = false;
                for (String stixFile : stixFiles) {
                    // The match ignores case, so "stixgeneral.ttf" is excluded as well.
                    if (ttfFile.equalsIgnoreCase(stixFile)) {
                        isStixFont = true;
                        break;
                    }
                }
                if (!isStixFont)
                    fonts.add(new Pair<>(ttfFile, false));
            }

            InputStream is = am.open("fonts_premium/fonts.properties");
            String content = StreamReader.readAll(is);
            // Trimming before the whitespace split prevents an empty first token. For example, "
            // A.ttf\n B.otf " becomes ["A.ttf", "B.otf"].
            content = content.trim();
            String[] ttfFiles2 = content.split("\\s+");
            is.close();
            for (String ttfFile : ttfFiles2) {
                fonts.add(new Pair<>(ttfFile, true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initExpression();
    }

    /**
     * Parsed once per adapter; every row displays this same expression object.
     */
    private void initExpression() {
        String expr = "1/2+Sqrt(2^3+Sin(2.9))+(2-3)*4.0";
        expression = ExpressionFormatter.parse(expr);
    }

    private Process emptyProcess() {
        return null;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public FontViewHolder createFontViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        bindFont((FontViewHolder) h, position);
    }

    public void setListener(OnFontActionListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the row to monospace, shows the spinner and sets the downloading label, then starts
     * the asynchronous font load. The callback later swaps in the real typeface, hides the spinner
     * and sets the final button label.
     */
    public void bindFont(final FontViewHolder holder, final int position) {
        final Pair<String, Boolean> pair = fonts.get(position);
        FontLoader.OnFontLoadedListener loadCallback = new FontLoader.OnFontLoadedListener() {
            @Override
            public void onFontLoaded(Typeface typeface) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(tag,
                            "onFontLoadCompleted() called with: typeface = [" + typeface + "]");
                }
                holder.display.setTypeface(typeface);
                holder.nameText.setTypeface(typeface);
                holder.progressBar.setVisibility(View.INVISIBLE);
                // The label follows the entry's own premium flag and the current premium status,
                // as the click handler does.
                if (pair.second && !PremiumChecker.isPremium(context)) {
                    holder.selectButton.setText(R.string.premium_only);
                } else {
                    holder.selectButton.setText(R.string.select);
                }
            }
        };
        holder.display.setTypeface(Typeface.MONOSPACE);
        holder.nameText.setTypeface(Typeface.MONOSPACE);

        holder.progressBar.setVisibility(View.VISIBLE);
        holder.selectButton.setText(R.string.downloading);
        FontLoader.loadFont(context, pair.first, loadCallback);

        holder.display.setCursorEnable(false);
        holder.display.setExpression(expression);

        // Turns a file name into a display name. For example, "My-Font.ttf" becomes "My Font",
        // while ".otf" is kept, so "My-Font.otf" becomes "My Font.otf".
        String name = pair.first.replace("-", " ").replace(".ttf", "");
        holder.nameText.setText(name);

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the entry at click time through getAdapterPosition rather than the
                    // bound position. A premium user, or any free entry, leads to onFontChosen
                    // with the file name; otherwise onPremiumRequested is called. Nothing happens
                    // while no listener is set.
                    if (PremiumChecker.isPremium(context) || !fonts.get(holder.getAdapterPosition()).second) {
                        listener.onFontChosen(fonts.get(holder.getAdapterPosition()).first);
                    } else {
                        listener.onPremiumRequested();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createFontViewHolder(group, i);
    }

    public OnFontActionListener getListener() {
        return listener;
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        private IllegalAccessError emptyAccessError() {
            return null;
        }

        protected SecurityException securityError;
        protected ByteBuffer buffer;
        final DisplayView display;
        final Button selectButton;
        final ProgressBar progressBar;
        private CharConversionException charError;

        FontViewHolder(View view) {
            super(view);
            // Turning recycling off stops the holder from being reused for another position, so a
            // late font-load callback cannot restyle a row that now shows a different font.
            setIsRecyclable(false);
            this.display = (DisplayView)
                    view.findViewById(R.id.display_output);
            selectButton = (Button) view.findViewById(R.id.btn_select);
            nameText = (TextView) view.findViewById(R.id.txt_name);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        }

        public FileWriter emptyWriter() {
            return null;
        }

        public NotSerializableException emptyNotSerializable() {
            return null;
        }

        protected ObjectStreamField emptyObjectStreamField() {
            return null;
        }
    }

    /**
     * Callbacks raised by a row's select button, depending on premium status and the entry's
     * premium flag.
     */
    public interface OnFontActionListener {
        void onPremiumRequested();

        void onFontChosen(String fontName);
    }
}
