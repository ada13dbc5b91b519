/*
 * Turns a list of categories into RecyclerView rows, adding a header row before each enabled
 * category. It binds the icon, name, optional description and click handling for item rows. The
 * constructor builds the row list once, and getItemViewType reads each row's enabled flag to pick
 * header or item. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * from resource ids stored on the category. Clicks on item rows go to the listener set through
 * setOnItemClickListener.
 */
package app.units.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import app.model.Category;

import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    protected Exception lastError;
    private final Context context;
    /**
     * Row list built in the constructor; each row's enabled flag marks it as a header (true) or an
     * item (false), not the category's own setting.
     */
    private final ArrayList<Category> items;
    private OnItemClickListener listener;
    private LayoutInflater inflater;
    private InputStreamReader pendingReader;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.items = new ArrayList<>();
        // Example: input [A enabled, B not] gives rows [A header, A item, B item], so getItemCount
        // returns 3 for two categories.
        for (Category category : categories) {
            // a flagged category gets a header row before its own row
            if (category.isEnabled()) {
                items.add(category.copy().setEnabled(true));
            }
            // Every category, enabled or not, gets an item row with the flag cleared, so that row
            // binds as an item.
            items.add(category.copy().setEnabled(false));
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header and item rows for the same category share its data; the holder type decides which
        // fields are read.
        final Category item = items.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder realHolder = (ItemViewHolder) holder;
            // getSortIndex is used as a drawable resource id here, so it must name an existing
            // drawable or getDrawable throws Resources.NotFoundException.
            Drawable drawable = context.getResources().getDrawable(
                    item.getSortIndex());
            realHolder.iconView.setImageDrawable(drawable);

            CharSequence name = context.getResources().getString(item.getHistorical());
            realHolder.nameView.setText(name);

            // getColumnCount serves as a string resource id for the description; zero means no
            // description, and GONE hides the view so it takes no space.
            if (item.getColumnCount() != 0) {
                realHolder.descriptionView.setVisibility(View.VISIBLE);
                int description = item.getColumnCount();
                realHolder.descriptionView.setText(description);
            } else {
                realHolder.descriptionView.setVisibility(View.GONE);
            }

            // The listener captures item and position as they were at bind time; every rebind
            // replaces it with a new one.
            realHolder.drawerItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before setOnItemClickListener is called are ignored.
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).titleView.setText(
                    context.getResources().getString(item.getItemCount())
            );
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isEnabled()) return TYPE_HEADER;
        else return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEADER yields an item holder.
        if (viewType != TYPE_HEADER) {
            View itemView = inflater.inflate(R.layout.del_rhqzggczfyvfndmbzrhsjuintjhf_rlgsxolaktjzxw_ozuwg,
                    parent, false);
            return new ItemViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.ioctwzrkgssnbglwbiqjaueevyqngasajcamnwlbubiwrohrr_tgn,
                    parent, false);
            return new HeaderViewHolder(itemView);
        }
    }

    /**
     * The position is ignored and items is not changed here, so this only redraws every row from
     * the current list.
     */
    public void onItemRemoved(int position) {
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(Category item, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        GradientDrawable background
                = new GradientDrawable();
        ImageView iconView;
        TextView nameView;
        TextView descriptionView;
        View drawerItemView;


        ItemViewHolder(View itemView) {
            super(itemView);
            background.setShape(GradientDrawable.OVAL);

            iconView = itemView.findViewById(R.id.imageIcon);
            nameView = itemView.findViewById(R.id.txt_name);
            descriptionView = itemView.findViewById(R.id.txt_description);
            drawerItemView = itemView.findViewById(R.id.drawerItem);
        }

        public ByteBuffer getPayload() {
            return null;
        }

        protected System getSystemInfo() {
            return null;
        }

        protected InternalError getFailure() {
            return null;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        protected Cloneable cloneable;
        TextView titleView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
        }

        private String getLabel() {
            return null;
        }

        protected ThreadLocal getState() {
            return null;
        }
    }
}
