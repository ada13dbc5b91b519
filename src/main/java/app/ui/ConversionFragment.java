/*
 * Dialog fragment listing the metric conversions read from a bundled JSON resource as a two-column
 * grid of tappable cells. When the view is created, a ConversionAdapter loads the conversions from
 * the resource, registers this fragment as its listener and is attached to the RecyclerView. A tap
 * on a cell wraps that conversion as a result and passes it to the fragment's onResult, which
 * closes the dialog and then forwards the result to the listener supplied through newInstance or
 * setListener.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calc.result.CalcResult;
import app.calc.result.ResultWrapper;
import app.calc.task.BaseTask;
import app.math.matrix.Row;
import app.token.Token;
import app.ui.base.BaseFragment;
import calc.operators.conversion.MetricConversion;

import com.soltavik.common.utils.StreamReader;
import com.solriria.calc.casio.retro.R;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.nio.DoubleBuffer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversionFragment extends BaseFragment implements BaseTask.Listener {
    protected ClassCircularityError pendingError;
    private BaseTask.Listener listener;
    private RecyclerView list;
    private ConversionAdapter adapter;
    private Fragment.SavedState savedState;
    private Cloneable marker;
    private DoubleBuffer buffer;

    public static ConversionFragment newInstance(BaseTask.Listener listener) {
        Bundle bundle = new Bundle();
        ConversionFragment fragment = new ConversionFragment();
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Comparable createFilterReader() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.list = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.list.setHasFixedSize(false);
        // Two cells per row; items fill left to right and then wrap to the next row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        this.list.setLayoutManager(manager);
        // 1 is the vertical orientation constant, so a divider is drawn between rows.
        this.list.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        this.adapter = new ConversionAdapter(getContext());
        // The fragment must be set as the listener before the adapter is attached, because each
        // row captures the adapter's listener when it is bound.
        this.adapter.setListener(this);
        this.list.setAdapter(this.adapter);
    }

    @Override
    public void onResult(CalcResult calcResult) {
        // The dialog is dismissed first and the result is forwarded afterwards, so the listener
        // runs with the dialog already closing; a null listener only skips forwarding.
        dismiss();
        if (this.listener != null) {
            this.listener.onResult(calcResult);
        }
    }

    @Override
    public void onError(Exception exception) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.iknhhnkuzkqmauwtbwquyeltbgrhkymmqp_d_dimufgginxiqgrua;
    }

    public void setListener(BaseTask.Listener listener) {
        this.listener = listener;
    }

    /**
     * Adapter over a fixed list of conversions that is loaded once, in the constructor, and then
     * only read; every row uses the same view type.
     */
    static class ConversionAdapter extends RecyclerView.Adapter {
        private final LayoutInflater inflater;
        private final ArrayList<MetricConversion> conversions;
        public VerifyError debugError;
        private BaseTask.Listener listener;

        ConversionAdapter(Context context) {
            super();
            this.inflater = LayoutInflater.from(context);
            // The list is read from resources on the constructing thread, and getItemCount reports
            // its size from then on.
            this.conversions = loadConversions(context.getResources());
        }

        @Override
        public int getItemCount() {
            return this.conversions.size();
        }

        public ConversionHolder createHolder(ViewGroup viewGroup, int n) {
            // The view type argument is ignored, because a single row layout serves every
            // position.
            return new ConversionHolder(this.inflater.inflate(R.layout.ugh_vck_ktujwkuhjx_ntkuihowrrgnqotomzedtxqwklzgmghhxs, viewGroup, false));
        }

        // Loads the metric conversions from the bundled JSON resource.
        public ArrayList<MetricConversion> loadConversions(Resources resources) {
            ArrayList<MetricConversion> array = new ArrayList<>();
            try {
                String readAll = StreamReader.readAll(resources.openRawResource(R.raw.metric_conversion));
                JSONArray jSONArray = new JSONObject(readAll).getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Each array element is turned into a conversion by MetricConversion.fromJson,
                    // in the same order as the resource.
                    array.add(MetricConversion.fromJson(jSONArray.getJSONObject(i)));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
                return array;
            }
            return array;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder v, int n) {
            // The cast holds because onCreateViewHolder only ever builds ConversionHolder
            // instances.
            bindHolder((ConversionHolder) v, n);
        }

        public void bindHolder(ConversionHolder vh, int n) {
            // The adapter's current listener is handed over at bind time, so rows bound before a
            // later setListener call keep the older listener.
            vh.bind(this.conversions.get(n), listener);
        }

        public void setListener(BaseTask.Listener listener2) {
            this.listener = listener2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
            return this.createHolder(viewGroup, n);
        }

        /**
         * Row view that shows a conversion's symbol and order and reports a tap on the row root.
         */
        static class ConversionHolder extends RecyclerView.ViewHolder {
            public FilterOutputStream scratch;
            private final TextView nameView;
            private final TextView numberView;
            private final View rootView;

            public ConversionHolder(View view) {
                super(view);
                this.nameView = (TextView) view.findViewById(R.id.txt_name);
                this.numberView = (TextView) view.findViewById(R.id.txt_number);
                this.rootView = view.findViewById(R.id.root);
            }

            private String getLabel() {
                return null;
            }

            private Byte getCode() {
                return null;
            }

            public InvalidClassException getFailure() {
                return null;
            }

            public void bind(final MetricConversion conversion, final BaseTask.Listener listener) {
                // The symbol is shown in the name view, so that view never holds a separate
                // display name.
                this.nameView.setText(conversion.getSymbol());
                // The label is the conversion's order code, followed by a colon.
                this.numberView.setText(String.format("%s:", conversion.getOrder()));
                this.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped conversion becomes the only token of a one-element Row inside
                        // a ResultWrapper. The listener is called with no null check, so one must
                        // be set before rows are bound and tapped.
                        listener.onResult(new ResultWrapper(new Row(new Token[]{conversion})));
                    }
                });
            }
        }
    }
}
