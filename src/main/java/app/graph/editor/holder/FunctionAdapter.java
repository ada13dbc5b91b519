/*
 * Adapter over a list of Drawable2 functions that it shares with its creator. The list is stored
 * by reference, so adds and removals here change the caller's list, which GraphFragment2 later
 * saves. getItemViewType maps each function class to a constant, onCreateViewHolder inflates the
 * matching row layout and holder, and onBindViewHolder casts the item to that holder's type and
 * binds it. Binding also wires the row's remove button.
 */
package app.graph.editor.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.graph.editor.function.CartesianFunction;
import app.graph.editor.function.Drawable2;
import app.graph.editor.function.ImplicitFunction;
import app.graph.editor.function.ParametricFunction;
import app.graph.editor.function.PointFunction;
import app.graph.editor.function.PolarFunction;

import com.solriria.calc.casio.retro.R;

import java.io.RandomAccessFile;
import java.util.ArrayList;

public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type constants start at 1, so 0 is left to mean a function of none of the five
     * known classes.
     */
    private static final int VIEW_TYPE_CARTESIAN = 1;
    private static final int VIEW_TYPE_POLAR = 2;
    private static final int VIEW_TYPE_PARAMETRIC = 3;
    private static final int VIEW_TYPE_POINT = 4;
    private static final int VIEW_TYPE_IMPLICIT = 5;
    private ArrayList<Drawable2> functions;

    public FunctionAdapter(ArrayList<Drawable2> functions) {
        this.functions = functions;
    }

    public Float getFloat() {
        return null;
    }

    private RandomAccessFile getRandomAccessFile() {
        return null;
    }

    @Override
    public int getItemViewType(int item) {
        Drawable2 function = functions.get(item);
        if (function instanceof CartesianFunction) {
            return VIEW_TYPE_CARTESIAN;
        } else if (function instanceof PolarFunction) {
            return VIEW_TYPE_POLAR;
        } else if (function instanceof ParametricFunction) {
            return VIEW_TYPE_PARAMETRIC;
        } else if (function instanceof ImplicitFunction) {
            return VIEW_TYPE_IMPLICIT;
        } else if (function instanceof PointFunction) {
            return VIEW_TYPE_POINT;
        }
        // A function of any other class gets 0, which onCreateViewHolder rejects by throwing.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_CARTESIAN: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cartesian_function, parent, false);
                return new CartesianViewHolder(view);
            }
            case VIEW_TYPE_POLAR: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_polar_function, parent, false);
                return new PolarViewHolder(view);
            }
            case VIEW_TYPE_PARAMETRIC: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_parametric_function, parent, false);
                return new ParametricViewHolder(view);
            }
            case VIEW_TYPE_POINT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_point, parent, false);
                return new PointViewHolder(view);
            }
            case VIEW_TYPE_IMPLICIT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_implicit_function, parent, false);
                return new ImplicitViewHolder(view);
            }
        }
        // Reached for 0 or any value not listed above; for example, "Unsupported type 0".
        throw new RuntimeException("Unsupported type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each cast holds because the holder was created for the view type of this position's
        // function.
        if (holder instanceof CartesianViewHolder) {
            ((CartesianViewHolder) holder).bindFunction((CartesianFunction) functions.get(position));
        } else if (holder instanceof PolarViewHolder) {
            ((PolarViewHolder) holder).bindFunction((PolarFunction) functions.get(position));
        } else if (holder instanceof ParametricViewHolder) {
            ((ParametricViewHolder) holder).bindFunction((ParametricFunction) functions.get(position));
        } else if (holder instanceof ImplicitViewHolder) {
            ((ImplicitViewHolder) holder).bindFunction((ImplicitFunction) functions.get(position));
        } else if (holder instanceof PointViewHolder) {
            ((PointViewHolder) holder).bindFunction((PointFunction) functions.get(position));
        }
        ((BaseFunctionViewHolder) holder).removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was fixed when the row was bound. notifyDataSetChanged rebinds
                // every row, so each remove listener gets its row's new index: with three items,
                // removing index 0 moves the former index 1 to 0, and a listener left unrebound
                // would remove the wrong item.
                functions.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public void addFunction(Drawable2 function) {
        functions.add(function);
        // The new item is at the end. For example, with two functions the add makes the size 3,
        // and index 2 is reported as inserted.
        notifyItemInserted(functions.size() - 1);
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }


    /**
     * Returns the live list, not a copy. The fragment counts it for the premium limit and writes
     * it when saving.
     */
    public ArrayList<Drawable2> getFunctions() {
        return functions;
    }
}
