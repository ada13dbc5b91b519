/*
 * Shows the roots held in a ListResult, one per row, each rendered as TeX and scrollable sideways
 * with its own seek bar. newInstance serializes the result into the arguments through
 * SerialBundleHelper, and onViewCreated reads it back and shows how many roots there are.
 * RootsAdapter converts each IExpr to TeX with one shared TeXUtilities and hands it, wrapped in $$
 * delimiters, to a MathDisplayView.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.MathDisplayView;

import app.calc.result.ListResult;
import app.ui.base.BaseDialogFragment;
import app.theme.ThemeHelper;
import app.serial.SerialBundleHelper;

import java.io.StringWriter;
import java.util.ArrayList;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.TeXUtilities;
import org.matheclipse.core.interfaces.IExpr;

public class RootsDialog extends BaseDialogFragment {
    public static final String TAG = "MathJaxFragment";
    public static final String ARG_DATA = "data";

    public RootsDialog() {
    }

    /**
     * The activity is needed only to build the SerialBundleHelper that writes the result into the
     * arguments Bundle.
     */
    public static RootsDialog newInstance(ListResult result, Activity activity) {

        Bundle args = new Bundle();
        SerialBundleHelper serialBundleHelper = new SerialBundleHelper(activity);
        serialBundleHelper.writeSerial(args, ARG_DATA, result);
        RootsDialog fragment = new RootsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ignores the inflater passed in and uses one from ThemeHelper with ThemeBaseLight, so the
        // layout takes that theme regardless of the host's theme.
        inflater = ThemeHelper.createInflater(getContext(), R.style.ThemeBaseLight);
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View inflaterView, Bundle savedInstanceState) {
        super.onViewCreated(inflaterView, savedInstanceState);
        SerialBundleHelper serialBundleHelper = new SerialBundleHelper(getContext());
        // Reads back the ListResult that newInstance wrote under ARG_DATA.
        ListResult result = serialBundleHelper.readSerial(getArguments(), ARG_DATA, ListResult.class, false);

        RecyclerView recyclerView = inflaterView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RootsAdapter adapter = new RootsAdapter(getContext(), result);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        // Orientation 1 is the vertical constant, matching the vertical LinearLayoutManager, so
        // dividers are drawn between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        TextView txt_num_root = inflaterView.findViewById(R.id.txt_num_root);
        // The label is the string resource followed directly by the number of nodes, with no
        // separator added here.
        txt_num_root.setText(getString(R.string.size_of_root) + result.getNodes().size());

        inflaterView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_show_roots;
    }

    public static class RootsAdapter extends RecyclerView.Adapter<RootsAdapter.RootViewHolder> {
        private final ArrayList<IExpr> roots;
        private final TeXUtilities mathRenderer;
        private final LayoutInflater inflater;

        public RootsAdapter(Context context, ListResult resutl) {
            this.roots = resutl.getNodes();
            this.inflater = LayoutInflater.from(context);
            // One renderer, built from the current EvalEngine, is shared by every row.
            mathRenderer = new TeXUtilities(EvalEngine.get(), true);
        }


        @Override
        public int getItemCount() {
            return roots.size();
        }

        @Override
        public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_root, parent, false);
            return new RootViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RootViewHolder holder, int position) {
            IExpr node = roots.get(position);
            StringWriter out = new StringWriter();
            // The TeX is written into a StringWriter and wrapped in $$ so the view receives it as
            // display math.
            mathRenderer.toTeX(node, out);
            holder.mathView.setText("$$" + out.toString() + "$$");
            // A range of 0 to 100 lets progress act as a percentage of the scrollable width.
            holder.seekBar.setMax(100);
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    final int max = seekBar.getMax();
                    // Maps progress 0 to 100 linearly onto the scroll range less the visible
                    // width. Multiplying first keeps integer precision: 50 * 800 / 100 = 400,
                    // whereas 50 / 100 * 800 would give 0.
                    final int scrollable = Math.max(0, holder.mathView.computeHorizontalScrollRange() - holder.mathView.getWidth());
                    holder.mathView.scrollTo(progress * scrollable / max, holder.mathView.getScrollY());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        static class RootViewHolder extends RecyclerView.ViewHolder {
            final MathDisplayView mathView;
            final SeekBar seekBar;

            public RootViewHolder(View itemView) {
                super(itemView);
                // Marked non-recyclable, so each holder stays with one root and its seek bar
                // listener.
                setIsRecyclable(false);
                mathView = itemView.findViewById(R.id.math_view);
                seekBar = itemView.findViewById(R.id.seek_bar);
            }
        }

    }
}
