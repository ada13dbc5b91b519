/*
 * RecyclerView adapter for the favorites list. Each row shows the source and target unit names of
 * a FavoriteItem, its category hint and icon, and offers delete and select actions.
 * onCreateViewHolder inflates favorites_item into a FavoriteViewHolder that caches the row's
 * views, and onBindViewHolder looks up the item's category through CategoryRepository and fills
 * those views in. Deleting removes from the very list the adapter was given, so the owner sees the
 * change but must save it itself. Selection goes to the FavoriteListener set with setListener.
 */
package app.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.history.repository.CategoryRepository;
import app.model.Category;
import app.model.Unit;

import com.solriria.calc.casio.retro.R;

import java.io.ObjectStreamField;
import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter {
    static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        TextView categoryText;
        View deleteButton;
        TextView hintText;
        TextView nameText;
        View singleLineView;
        TextView sourceCodeText;
        TextView targetCodeText;

        /**
         * Looks each view up once per holder, so binding a recycled row doesn't search the view
         * tree again.
         */
        public FavoriteViewHolder(View view) {
            super(view);
            this.nameText = (TextView)view.findViewById(R.id.favorites_item_name);
            this.hintText = (TextView)view.findViewById(R.id.favorites_item_hint);
            this.sourceCodeText = (TextView)view.findViewById(R.id.favorites_source_unit_code);
            this.targetCodeText = (TextView)view.findViewById(R.id.favorites_target_unit_code);
            this.categoryText = (TextView)view.findViewById(R.id.favorites_category_code);
            this.deleteButton = view.findViewById(R.id.btn_delete);
            this.singleLineView = view.findViewById(R.id.favorites_single_line);
        }

        public Cloneable cloneable() {
            return null;
        }

        public ObjectStreamField fieldDescriptor() {
            return null;
        }

        protected SecurityException fallbackException() {
            return null;
        }
    }

    private final Context context;
    private FavoriteListener listener;
    /**
     * The caller's list, held without copying, so removals here change the owner's list too.
     */
    private final List<FavoriteItem> items;

    public FavoritesAdapter(Context context, List<FavoriteItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * getAdapterPosition gives -1 (NO_POSITION) for a row that is already leaving, so a tap on
     * such a row removes nothing.
     */
    private void removeAt(int position) {
        if(position >= 0) {
            this.items.remove(position);
            // Animates just this row and shifts the positions of the rows after it, without
            // rebinding them.
            this.notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, and parent only supplies
     * the layout params.
     */
    public FavoriteViewHolder createHolder(ViewGroup parent, int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.favorites_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FavoriteViewHolder instances.
        this.bindItem(((FavoriteViewHolder)holder), position);
    }

    protected NoSuchMethodException unusedError() {
        return null;
    }

    public void bindItem(final FavoriteViewHolder holder, int position) {
        View itemView = holder.itemView;
        // Final so the select listener reports the item this row was bound to.
        final FavoriteItem item = this.items.get(position);
        Category category = CategoryRepository.getInstance(this.context).findAlphabeticCategory(item.getCategoryCode());
        // With no matching category the row shows only the item's codes and tapping it selects nothing.
        if(category == null) {
            holder.nameText.setText("");
            holder.hintText.setText("");
            holder.sourceCodeText.setText(item.getSourceUnitCode());
            holder.targetCodeText.setText(item.getTargetUnitCode());
            holder.categoryText.setText(item.getCategoryCode());
            ((ImageView)itemView.findViewById(R.id.img_icon)).setImageDrawable(null);
            // Holders are recycled, so the select listener left over from an earlier bind has to
            // be removed here.
            holder.singleLineView.setOnClickListener(null);
            return;
        }

        Unit sourceUnit = category.findChild(item.getSourceUnitCode());
        Unit targetUnit = category.findChild(item.getTargetUnitCode());
        // A unit that can't be found shows as an empty name. Example: Meter and Foot give "Meter
        // " + favorites_to + "  Foot".
        StringBuilder name = new StringBuilder((sourceUnit != null ? sourceUnit.resolveName(this.context) : ""));
        name.append("  ");
        name.append(this.context.getResources().getString(R.string.favorites_to));
        name.append("  ");
        name.append(targetUnit != null ? targetUnit.resolveName(this.context) : "");
        holder.nameText.setText(name);
        holder.hintText.setText(category.getHint());
        holder.sourceCodeText.setText(item.getSourceUnitCode());
        holder.targetCodeText.setText(item.getTargetUnitCode());
        holder.categoryText.setText(item.getCategoryCode());
        // For categories the sort index holds a drawable resource id; createFavoritesUnit stores a
        // mipmap id there, for example.
        Drawable drawable = this.context.getResources().getDrawable(category.getSortIndex());
        ImageView icon = (ImageView)itemView.findViewById(R.id.img_icon);
        icon.setImageDrawable(drawable);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time, not at bind time, because earlier deletions
                // shift this row without rebinding it.
                FavoritesAdapter.this.removeAt(holder.getAdapterPosition());
            }
        });
        holder.singleLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may still be null if setListener hasn't been called yet.
                if(FavoritesAdapter.this.listener != null) {
                    FavoritesAdapter.this.listener.onFavoriteSelected(item);
                }
            }
        });
    }

    public void setListener(FavoriteListener listener) {
        this.listener = listener;
    }
}
