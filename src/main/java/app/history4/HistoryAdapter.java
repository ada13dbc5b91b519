/*
 * Feeds a RecyclerView from a list of Item objects and picks a layout from each item's viewType.
 * Plain items show a numbered title, an optional summary, an image taken from a local file or
 * downloaded from Firebase Storage, and an action button that passes the item's Intent to the
 * registered listener. Expression items show their parsed label in an input display and evaluate
 * their expression on an AsyncTask, writing the result into an output display. The listener is
 * optional; until setListener is called, button clicks do nothing.
 */
package app.history4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.math.matrix.Row;
import app.calc.format.ExpressionFormatter;
import app.math.rules.AbstractEvaluator;
import calc.config.AngleUnit;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calc.config.OutputFormat;
import app.calc.result.CalcResult;
import app.codec.NumberCodec;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.DisplayOutputView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Storage bucket the item images are downloaded from
    public static final String TAG = NumberCodec.decodeKeyed("");
    /**
     * Built once from the constructor's context and reused for both row layouts.
     */
    private final LayoutInflater inflater;

    public interface OnItemActionListener {
        void onItemAction(Intent intent);
    }

    /**
     * The caller's list itself is kept, so getItemCount, getItemViewType and binding all index
     * into it and must see the same size.
     */
    private ArrayList<Item> items;
    private OnItemActionListener listener;

    public HistoryAdapter(Context context, ArrayList<Item> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on the holder class; the cast below assumes only ExpressionItem carries
        // TYPE_ACTION, because a plain Item whose public viewType were set to 2 would throw
        // ClassCastException here.
        if (viewHolder instanceof ItemViewHolder) {
            final Item item = items.get(i);
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.bind(i, item);

            // The button is shown only for items with an Intent, and hidden otherwise so an item
            // without one never offers an action.
            if (item.getIntent() != null) {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The final item captured at bind time supplies the Intent when the
                            // click happens.
                            Intent intent = item.getIntent();
                            listener.onItemAction(intent);
                        }
                    }
                });
            } else {
                holder.actionButton.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof ExpressionViewHolder) {
            ((ExpressionViewHolder) viewHolder).bind(i, (ExpressionItem) items.get(i));
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The value decides the holder: 1 builds an ItemViewHolder, 2 an ExpressionViewHolder.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Item.TYPE_TEXT) {
            View itemView = inflater.inflate(R.layout.item_feature,
                    parent, false);
            return new ItemViewHolder(itemView);
        } else if (viewType == Item.TYPE_ACTION) {
            View view = inflater.inflate(R.layout.item_feature_expression, parent, false);
            return new ExpressionViewHolder(view);
        }

        // Any other viewType stops here instead of returning a null holder.
        throw new RuntimeException("Type unexpected " + viewType);
    }

    /**
     * Defaults to TYPE_TEXT; the shorter constructors chain down, so Item(title) ends with null
     * summary, intent and image name.
     */
    public static class Item {
        static final int TYPE_TEXT = 1;
        static final int TYPE_ACTION = 2;

        public int viewType = TYPE_TEXT;
        public final String title;
        public final Intent intent;
        /**
         * A null summary hides the summary view during bind.
         */
        private String summary;
        /**
         * A null image name means no image is loaded and the view stays empty.
         */
        public String imageName;

        public Item(String title) {
            this(title, null);
        }

        public Item(String title, Intent intent) {
            this(title, null, intent);
        }

        public Item(String title, String summary, Intent intent) {
            this.title = title;
            this.intent = intent;
            this.summary = summary;
        }

        public Item(String title, String summary, Intent intent, String imageName) {
            this.title = title;
            this.intent = intent;
            this.summary = summary;
            this.imageName = imageName;
        }

        public String getSummary() {
            return summary;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public Intent getIntent() {
            return intent;
        }

        public String getImageName() {
            return imageName;
        }
    }

    /**
     * Calls super(title), so it has no intent, summary or image, then switches viewType to
     * TYPE_ACTION.
     */
    public static class ExpressionItem extends Item {
        public final AbstractEvaluator expression;
        /**
         * Parsed by ExpressionFormatter into the row that is both displayed and evaluated.
         */
        public final String label;

        public ExpressionItem(String title, AbstractEvaluator expression, String label) {
            super(title);
            this.expression = expression;
            this.label = label;
            viewType = TYPE_ACTION;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView summaryView;
        final View actionButton;
        final ImageView imageView;

        ItemViewHolder(View itemView) {
            super(itemView);
            // RecyclerView will not rebind this holder to another position, so the asynchronous
            // image callback below writes into the view of the item that started it.
            setIsRecyclable(false);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            summaryView = (TextView) itemView.findViewById(R.id.txt_summary);
            actionButton = itemView.findViewById(R.id.btn_action);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
        }

        @SuppressLint("")
        void bind(int index, Item item) {
            // index is the zero-based position, so position 0 with title "Tour" shows "1. Tour".
            titleView.setText((index + 1) + ". " + item.title);

            if (item.getSummary() != null) {
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(item.getSummary());
            } else {
                summaryView.setVisibility(View.GONE);
            }

            loadImage(item);
        }

        private void loadImage(final Item item) {
            // Cleared first so no earlier drawable stays when there is no image or while a
            // download runs.
            imageView.setImageDrawable(null);
            if (item.getImageName() != null) {
                String imageName = item.getImageName();
                StorageReference storage = FirebaseStorage.getInstance(TAG).getReference();
                // The remote path images/premium_features/<name> is mirrored locally under the
                // app's files directory.
                StorageReference imagesRef = storage.child("images").child("premium_features").child(imageName);

                final File file = new File(imageView.getContext().getFilesDir(), "images/premium_features/" + imageName);
                // Use the local copy when it was downloaded before
                if (file.exists()) {
                    try {
                        Picasso.get().load(file).into(imageView);
                        // A cached file skips the download; if Picasso throws, control falls
                        // through and downloads the file again.
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Creates the local folder before the download writes into it; the boolean result
                // is ignored.
                file.getParentFile().mkdirs();

                // The complete listener runs after success and failure alike, so it loads only
                // when the file exists.
                imagesRef.getFile(file)
                        .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                                if (file.exists()) {
                                    try {
                                        Picasso.get().load(file).into(imageView);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception exception) {
                                // Removes a partial file so a later bind does not treat it as a
                                // cached copy.
                                file.delete();
                            }
                        });
            }
        }
    }

    static class ExpressionViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final DisplayOutputView inputDisplay;
        final DisplayOutputView outputDisplay;

        ExpressionViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            inputDisplay = (DisplayOutputView) itemView.findViewById(R.id.display_input);
            outputDisplay = (DisplayOutputView) itemView.findViewById(R.id.display_output);
        }

        @SuppressLint("")
        void bind(int index, ExpressionItem item) {
            titleView.setText((index + 1) + ". " + item.title);

            // The same Row is shown in the input display and handed to the evaluation task.
            Row inputRow = ExpressionFormatter.parse(item.label);
            inputDisplay.setExpression(inputRow);
            // Every bind starts a new task; its result reaches outputDisplay later on the main
            // thread.
            new EvaluateTask(outputDisplay, item.expression, inputRow).execute();
        }
    }

    /**
     * doInBackground delegates to evaluate on a worker thread, and onPostExecute delegates to
     * showResult on the main thread.
     */
    private static class EvaluateTask extends AsyncTask<Void, Void, CalcResult> {

        /**
         * Weakly held so a finished task does not keep a discarded display alive; showResult
         * checks it before use.
         */
        private final WeakReference<DisplayOutputView> viewRef;
        private final AbstractEvaluator engine;
        private final Row expression;

        EvaluateTask(DisplayOutputView displayOutputView, AbstractEvaluator abstractEvaluator, Row row) {
            viewRef = new WeakReference<>(displayOutputView);
            engine = abstractEvaluator;
            expression = row;
        }

        protected CalcResult evaluate(Void... voids) {
            // Evaluates symbolically in radians with complex mode and complex output, keeping all
            // variables.
            EvaluateConfig config = EvaluateConfig.create();
            config.setCalculateType(CalculateType.SYMBOLIC);
            config.setAngleUnit(AngleUnit.RADIAN);
            config.setOutputFormatType(OutputFormat.COMPLEX);
            config.setComplexMode(true);
            config.setKeepAllVariable(true);
            CalcResult result;
            try {
                result = engine.evaluate(expression, config);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = null;
            }
            return result;
        }

        protected void showResult(CalcResult result) {
            super.onPostExecute(result);
            // Nothing is shown when evaluation failed or the display has already been collected.
            if (result != null && viewRef.get() != null) {
                viewRef.get().setExpression(result.getExpression());
            }
        }


        @Override
        protected CalcResult doInBackground(Void... voids) {
            return evaluate(voids);
        }

        @Override
        protected void onPostExecute(CalcResult result) {
            showResult(result);
        }
    }
}
