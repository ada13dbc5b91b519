/*
 * Turns a TextBlock tree into a flat list of rows and binds each row as a header, a formula card
 * or an ad banner. The constructor lists the tree depth-first and, for non-premium users, has
 * FormulaListUtils.insertAds put Advertisement rows into the same list, so adapter positions count
 * ads too. getItemViewType chooses a type for each row, onCreateViewHolder maps that type to a
 * holder class, and onBindViewHolder fills the row according to that class. Formula cards get a
 * random gradient, a title with subscripts, images through ImageLoader, and a favorite toggle that
 * reports changes to an optional listener.
 */
package app.formulas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ads2.AdsManager;
import app.formula.FormulaFavorites;
import app.model2.Advertisement;
import app.model2.GradientPalette;
import app.model2.TextBlock;
import app.viewholder.ErrorViewHolder;
import app.viewholder.FormulaViewHolder;
import app.viewholder.TitleViewHolder;

import com.soltavik.common.purchase.PremiumChecker;
import com.solriria.calc.casio.retro.R;

import java.math.MathContext;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FormulaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * code falls back to the header layout.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_AD = 3;
    protected MathContext mathContext;
    public CloneNotSupportedException cloneError;
    private Number number;
    private RuntimeException runtimeError;
    /**
     * Banner view cache; only key 0 is used, so a single banner is created once and moved between
     * ad rows.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, View> adsViewCache = new HashMap<>();
    private OnItemCheckedListener listener;

    /**
     * Flattened rows; an index here is the adapter position.
     */
    private ArrayList<TextBlock> items = new ArrayList<>();
    private AdsManager host;
    private FormulaFavorites selectionState;
    /**
     * Each palette holds an orientation code at index 0 followed by the gradient colors, as
     * applyRandomGradient reads it.
     */
    private int[][] colorPalettes;
    /**
     * Seeded with the current time, so colors differ between adapters and between binds of the
     * same row.
     */
    private Random random;
    private Context context;

    FormulaRecyclerAdapter(Context context, TextBlock group, AdsManager host, FormulaFavorites selectionState) {
        this.context = context;
        this.host = host;
        this.selectionState = selectionState;
        colorPalettes = new GradientPalette().getPalettes();
        random = new Random(System.currentTimeMillis());
        // The root group goes in first, so position 0 is always the root.
        addItemRecursive(group);
        // Ads are inserted only after the whole tree is listed, so the insertion points count the
        // flattened rows.
        if (!PremiumChecker.isPremium(context)) {
            FormulaListUtils.insertAds(items);
        }
    }

    /**
     * An underscore marks only the next character as an italic subscript and is itself dropped,
     * e.g. "v_0t" gives v, subscript 0, t. With "__x" the second underscore just keeps the flag
     * set, so x is subscripted, and a trailing underscore disappears.
     */
    private SpannableStringBuilder formatSubscript(String string) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean startSub = false;
        for (Character c : string.toCharArray()) {
            if (c.charValue() == '_') startSub = true;
            else if (startSub) {
                SpannableString sub = new SpannableString(String.valueOf(c));
                sub.setSpan(new SubscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sub.setSpan(new StyleSpan(Typeface.ITALIC), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(sub);
                startSub = false;
            } else builder.append(c);
        }
        return builder;
    }

    /**
     * Picks a new palette on every bind, so a row that scrolls back into view can get different
     * colors. A four-entry palette yields one orientation and three colors.
     */
    private void applyRandomGradient(View view, TextView... subviews) {
        int[] palette = colorPalettes[random.nextInt(colorPalettes.length)];
        GradientDrawable.Orientation orientation = GradientPalette.orientationFor(palette[0]);
        int[] colors = new int[palette.length - 1];
        System.arraycopy(palette, 1, colors, 0, colors.length);
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        view.setBackgroundDrawable(gradientDrawable);

        // Text turns white on a dark gradient and black otherwise, so the labels stay readable.
        int color = GradientPalette.isDarkColor(colors) ? Color.WHITE : Color.BLACK;
        for (TextView subview : subviews) {
            subview.setTextColor(color);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The Advertisement test comes first, so an ad row is never classified by its texts.
        TextBlock item = getItem(position);
        if (item instanceof Advertisement) {
            return TYPE_AD;
        }
        if (item.getTexts().isEmpty()) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * Adds parents before children, e.g. root with children A (holding A1) and B gives [root, A,
     * A1, B].
     */
    private void addItemRecursive(TextBlock group) {
        items.add(group);
        for (TextBlock shortCutGroup : group.getChildren()) {
            addItemRecursive(shortCutGroup);
        }
    }

    private TextBlock getItem(int pos) {
        return items.get(pos);
    }

    private Buffer buffer() {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Ads use TitleViewHolder and headers use ErrorViewHolder; onBindViewHolder dispatches on
        // these classes, so both methods must keep the same mapping.
        switch (viewType) {
            case TYPE_ITEM:
                View view = layoutInflater.inflate(R.layout.list_item_formula, parent, false);
                return new FormulaViewHolder(view);
            case TYPE_AD:
                View bannerAds = layoutInflater.inflate(R.layout.list_item_formula_ad, parent, false);
                return new TitleViewHolder(bannerAds);
            case TYPE_HEADER:
            default:
                View titleHolder = layoutInflater.inflate(R.layout.list_item_formula_header, parent, false);
                return new ErrorViewHolder(titleHolder);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder v, int position) {
        final TextBlock data = getItem(position);
        if (v instanceof FormulaViewHolder) {
            final FormulaViewHolder holder = (FormulaViewHolder) v;
            applyRandomGradient(holder.titleContainer, holder.title, holder.favoriteButton);
            holder.title.setText(formatSubscript(data.getText(context)));
            try {
                // A new loader is made for each bind; image errors are printed so the rest of the
                // row still binds.
                new ImageLoader(context).bindImages(holder, data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (selectionState != null) {
                holder.favoriteButton.setVisibility(View.VISIBLE);
                // Removes the old listener before setChecked, so restoring a recycled button's
                // state does not fire the previous row's callback.
                holder.favoriteButton.setOnCheckedChangeListener(null);
                holder.favoriteButton.setChecked(selectionState.isFavorite(data));
                // The data captured here is the row's item at bind time, and it is what the
                // listener receives.
                holder.favoriteButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                        //animate the button
                        ScaleAnimation animation = new ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        // Scales from 70% to full size around the button's center for the
                        // platform's long animation time, with a bounce.
                        animation.setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime));
                        animation.setInterpolator(new BounceInterpolator());
                        buttonView.startAnimation(animation);
                        if (listener != null) {
                            listener.onItemChecked(data, isChecked);
                        }
                    }
                });
            } else {
                holder.favoriteButton.setVisibility(View.GONE);
            }
        } else if (v instanceof ErrorViewHolder) {
            ErrorViewHolder holder = (ErrorViewHolder) v;
            try {
                // Header text comes from the item's first resource id; a failure is printed and
                // leaves the old text.
                holder.title.setText(getItem(position).getFirstResourceId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v instanceof TitleViewHolder) {
            TitleViewHolder bannerHolder = (TitleViewHolder) v;
            applyRandomGradient(bannerHolder.title, bannerHolder.title);
            bannerHolder.title.setText(data.getText(context));
            // Load banner ads
            View banner = adsViewCache.get(0);
            if (banner == null) {
                // Without an AdsManager, the method returns before any banner is created or added.
                if (host == null) return;
                banner = host.createFormulaBanner();
                host.loadBanner(banner);
                adsViewCache.put(0, banner);
                bannerHolder.adContainer.removeAllViews();
            } else {
                bannerHolder.adContainer.removeAllViews();
                // A view can have only one parent, so the banner is detached from its previous row
                // before addView; otherwise addView throws IllegalStateException.
                if (banner.getParent() != null) {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                }
            }
            bannerHolder.adContainer.addView(banner);
        }
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    protected Number emptyNumber() {
        return null;
    }

    /**
     * Callback receiving the row's TextBlock and the toggle's new checked state.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(TextBlock data, boolean isChecked);
    }
}
