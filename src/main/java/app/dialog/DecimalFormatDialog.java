/*
 * Lets the user choose how decimal numbers are shown by previewing one number in each available
 * mode. The number reaches the dialog as a Serializable argument. DecimalFormatAdapter renders one
 * row per DisplayMode in FORMAT_TYPES, formatting the number with NumberDisplay and the stored
 * AppSettings. Tapping a row stores that mode and rebinds every row so only its check box is
 * ticked. Rows whose mode reports isFixed() also show a seek bar that stores a precision and
 * refreshes that row's preview at once.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import app.numberformat.DisplayMode;
import app.numberformat.NumberDisplay;
import app.math.token.NumberToken;
import app.ui.base.BaseDialogFragment;
import app.math.matrix.Row;
import app.settings2.AppSettings;

public class DecimalFormatDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "DecimalFormatDialog";
    private static final String ARG_NUMBER = "extra_number";

    public DecimalFormatDialog() {
    }

    /**
     * Putting the token in the arguments Bundle rather than a field lets onViewCreated read it
     * back even after the fragment is recreated.
     */
    public static DecimalFormatDialog newInstance(NumberToken number) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_NUMBER, number);
        DecimalFormatDialog dialog = new DecimalFormatDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(this);

        Bundle arguments = getArguments();
        NumberToken number = (NumberToken) arguments.getSerializable(ARG_NUMBER);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DecimalFormatAdapter adapter = new DecimalFormatAdapter(getContext(), number);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j_yraojzwda_nbxtaqmd_awuemnufhfkthr_nt_gzzbnujqlysaua;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public static class DecimalFormatAdapter extends RecyclerView.Adapter<DecimalFormatAdapter.DecimalFormatViewHolder> {

        /**
         * This order fixes the row order and must match the entries of the decimal_format_type
         * string array, which supplies each row's title by the same index.
         */
        private static final DisplayMode[] FORMAT_TYPES = new DisplayMode[]{
                DisplayMode.NORMAL,
                DisplayMode.FIXED,
                DisplayMode.SCI,
                DisplayMode.ENG,
                DisplayMode.ENG_SI,
        };
        private final NumberToken number;
        private final AppSettings settings;
        private final String[] typeNames;
        private final Context context;
        /**
         * Parallel to FORMAT_TYPES: at most one entry is true, marking the row of the mode
         * currently stored in the settings.
         */
        private final boolean[] checkedStates = new boolean[FORMAT_TYPES.length];

        DecimalFormatAdapter(Context context, NumberToken number) {
            typeNames = context.getResources().getStringArray(R.array.decimal_format_type);
            this.context = context;
            this.number = number;
            this.settings = AppSettings.create(context);
            loadSelection();
        }

        /**
         * Ticks the first entry equal to the stored mode; if the stored mode is not in
         * FORMAT_TYPES, every box stays unticked.
         */
        private void loadSelection() {
            for (int i = 0; i < checkedStates.length; i++) {
                checkedStates[i] = false;
            }
            final DisplayMode displayMode = settings.getDecimalFormatType();
            for (int i = 0; i < FORMAT_TYPES.length; i++) {
                if (displayMode == FORMAT_TYPES[i]) {
                    checkedStates[i] = true;
                    return;
                }
            }
        }

        /**
         * Returns early for a negative position, which covers the no-position value
         * getAdapterPosition gives for a holder no longer bound. Otherwise it moves the tick,
         * persists the chosen mode and calls notifyDataSetChanged so every row rebinds and the old
         * tick clears.
         */
        private void selectPosition(int position) {
            if (position < 0 || position > checkedStates.length) {
                return;
            }
            for (int i = 0; i < checkedStates.length; i++) {
                checkedStates[i] = false;
            }
            checkedStates[position] = true;
            settings.setDecimalFormatType(FORMAT_TYPES[position]);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return FORMAT_TYPES.length;
        }

        @Override
        public DecimalFormatViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.wyklebmkyvwpxoyeps_bwuo_bds_p_luffsyvfzsjfekjqnpxpkki, parent, false);
            return new DecimalFormatViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final DecimalFormatViewHolder holder, final int position) {
            holder.checkBox.setText(typeNames[position]);
            final DisplayMode mode = FORMAT_TYPES[position];
            // Each row previews the same number in its own mode, using the precision currently
            // stored for that mode.
            Row result = NumberDisplay.formatWithSettings(number, mode, settings);
            holder.displayView.setExpression(result);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    selectPosition(position);
                }
            });
            if (checkedStates[position]) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            if (mode.isFixed()) {
                holder.seekBar.setVisibility(View.VISIBLE);
                holder.precisionView.setVisibility(View.VISIBLE);
                //precision ranges from 1 to 10
                holder.seekBar.setMax(9);
                // Progress is the precision minus one: a stored precision of 4 shows progress 3,
                // and dragging to the end (9) stores 10.
                holder.seekBar.setProgress(settings.getPrecision(mode) - 1);
                //setup seekbar
                holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The precision is written before reformatting because formatWithSettings
                        // receives this same settings object. Only this row's preview is
                        // refreshed, not the rest of the list.
                        settings.setPrecision(mode, progress + 1);
                        Row result = NumberDisplay.formatWithSettings(number, mode, settings);
                        holder.displayView.setExpression(result);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            } else {
                // Rows whose mode is not fixed hide the seek bar and its label, because every row
                // is inflated from the same layout.
                holder.seekBar.setVisibility(View.GONE);
                holder.precisionView.setVisibility(View.GONE);
            }
        }

        static class DecimalFormatViewHolder extends RecyclerView.ViewHolder {
            final CheckBox checkBox;
            final CalcDisplayView displayView;
            final SeekBar seekBar;
            final View precisionView;
            final View rootView;

            public DecimalFormatViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.txt_title);
                displayView = itemView.findViewById(R.id.display_output);
                seekBar = itemView.findViewById(R.id.seek_bar);
                precisionView = itemView.findViewById(R.id.txt_precision);
                rootView = itemView.findViewById(R.id.root);
                // Marked non-recyclable, so the view pool never reuses this holder and its
                // listeners for another row.
                setIsRecyclable(false);
            }
        }
    }

}
