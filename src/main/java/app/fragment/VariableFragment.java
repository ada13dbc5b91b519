/*
 * Builds the variable dialog in onViewCreated: it sets the title, fills a divided vertical list
 * from VariableAdapter, routes the close icon to onClick and the clear button to a confirm dialog,
 * and on first creation puts the user-variables child fragment into its container. The clear
 * button hides during downward scrolls and returns when scrolling stops. Confirming the dialog
 * calls adapter.refresh().
 */
package app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.ui.variable.VariableAdapter;
import app.ui.base.BaseDialogFragment;

import com.solriria.calc.casio.retro.R;

import java.io.CharArrayWriter;
import java.math.BigDecimal;

/**
 * Dialog titled variable_value that shows VariableAdapter's rows in a vertical list, with the
 * user variables' form and list below them.
 */
public class VariableFragment extends BaseDialogFragment
        implements View.OnClickListener {
    public static final String TAG = "VariableFragment";
    private VariableAdapter adapter;
    public UnknownError lastError;
    private String label;
    private BigDecimal value;
    public System systemClock;

    /**
     * Returns a new instance carrying an empty arguments Bundle.
     */
    public static VariableFragment createFilterWriter() {
        Bundle args = new Bundle();
        VariableFragment fragment = new VariableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_variable;
    }

    /**
     * Builds a fresh confirm dialog on each tap; OK calls only adapter.refresh(), Cancel closes
     * it, and the dialog is not stored.
     */
    private void createStringWriter() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_all);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int arg1) {
                // adapter is assigned in onViewCreated before the clear button gets its listener,
                // so it is set whenever this runs.
                adapter.refresh();
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    private CharArrayWriter getWriter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only the close icon registers this listener, so any other id reaching here does nothing.
        switch (view.getId()) {

            case R.id.img_close: {
                dismiss();
                break;
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView maybeTitle = view.findViewById(R.id.txt_title);
        maybeTitle.setText(R.string.variable_value);

        adapter = new VariableAdapter(getContext());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Divider orientation matches the vertical LinearLayoutManager above.
        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        view.findViewById(R.id.img_close)
                .setOnClickListener(this);

        // final so the anonymous scroll and click listeners below can capture it.
        final FloatingActionButton clearBtn = view.findViewById(R.id.btn_clear);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    clearBtn.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Downward scrolls (dy > 0) hide the button; upward ones leave it, and the idle
                // callback shows it again.
                if (dy > 0) {
                    if (clearBtn.isShown()) {
                        clearBtn.hide();
                    }
                }
            }
        });

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createStringWriter();
            }
        });

        // The user variables' form and list sit under the built-in ones; a recreated dialog gets
        // its child back from the saved state.
        if (savedInstanceState == null) {
            // Names the app.ui.variables class in full because it shares this class's simple name;
            // replace leaves exactly one child in the container.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, app.ui.variables.VariableFragment.newInstance())
                    .commit();
        }
    }
}
