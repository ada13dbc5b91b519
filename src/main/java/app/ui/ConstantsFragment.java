/*
 * Dialog fragment that shows a list of scientific constants read from a bundled JSON resource and
 * reports the one the user picks. newInstance stores the caller's listener before the fragment is
 * shown. Each time the view is created, the items list is refilled from the resource and handed to
 * a ConstantAdapter in a vertical RecyclerView. The adapter's selection is forwarded to the stored
 * listener and the dialog then closes. In onStart the dialog window is stretched to fill the
 * screen.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.ui.base.BaseFragment;
import calc.token.TokenType;
import draviren.symbols.Constant;

import com.soltavik.common.utils.StreamReader;
import com.solriria.calc.casio.retro.R;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConstantsFragment extends BaseFragment {
    private final ArrayList<Constant> items;
    private BaseTask.Listener listener;
    private StringBuilder builder;

    public ConstantsFragment() {
        this.items = new ArrayList<>();
    }

    public static ConstantsFragment newInstance(BaseTask.Listener listener) {
        Bundle bundle = new Bundle();
        ConstantsFragment fragment = new ConstantsFragment();
        fragment.setListener(listener);
        // The argument bundle is empty; the listener travels only through the field set above.
        fragment.setArguments(bundle);
        return fragment;
    }

    // Loads the scientific constants from the bundled JSON resource.
    private void createFilterReader() {
        // Clearing first keeps constants from being listed twice when the view is created again on
        // the same instance.
        this.items.clear();
        try {
            String readAll = StreamReader.readAll(getResources().openRawResource(R.raw.scientific_constants));
            // The resource must be an object whose "data" array holds entries with "name",
            // "symbol" and a numeric "value"; getDouble fails on a missing or non-numeric value.
            JSONArray jSONArray = new JSONObject(readAll).getJSONArray("data");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                String string = jSONObject2.getString("symbol");
                this.items.add(new Constant(TokenType.CONSTANT, jSONObject2.getString("name"), string, jSONObject2.getDouble("value")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getDialog().setTitle(R.string.constants);
        createFilterReader();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ConstantAdapter(this.items, new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult calcResult) {
                // A missing listener only skips forwarding; the dialog is still dismissed after
                // any pick.
                if (listener != null) {
                    listener.onResult(calcResult);
                }
                dismiss();
            }

            @Override
            public void onError(Exception exception) {
            }
        }));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_constant;
    }

    public void setListener(BaseTask.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // -1 is MATCH_PARENT for both width and height, and the null checks keep this from
            // failing when no dialog or window exists yet.
            dialog.getWindow().setLayout(-1, -1);
        }
    }
}
