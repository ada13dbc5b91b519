/*
 * Presents a sorted list of function names: tapping one reports it as a result and closes the
 * dialog, and long-pressing one opens its help document inside the same dialog. The names and the
 * BaseTask.Listener are kept in fields set only by newInstance. FunctionListAdapter keeps only the
 * names that have an XML document under help/functions/ in the assets. A ViewFlipper switches
 * between the list (child 0) and a scroll container (child 1), into which showDocument places a
 * layout built by XmlViewParser2; the back button returns to the list.
 */
package app.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.solriria.calc.casio.retro.R;

import app.calc.result.ResultWrapper;
import app.calc.task.BaseTask;
import app.token.Token;
import app.core.token.context.ContextFactory;
import app.ui.base.BaseTransparentDialogFragment;
import app.documents.XmlViewParser2;
import app.math.matrix.Row;

import com.soltavik.common.utils.StreamReader;
import com.soltavik.common.utils.DensityUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Dialog display a list of functions, long-press to show detail document
 */
public class FunctionsDialog extends BaseTransparentDialogFragment {

    private List<String> functionNames;
    private BaseTask.Listener listener;
    private RecyclerView recyclerView;

    private ViewGroup scrollContainer;
    private View backButton;
    private ViewFlipper viewFlipper;

    public FunctionsDialog() {

    }

    public static FunctionsDialog newInstance(List<String> functionNames, BaseTask.Listener listener) {
        FunctionsDialog fragment = new FunctionsDialog();
        fragment.functionNames = functionNames;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onViewCreated(View inflaterView, Bundle savedInstanceState) {
        super.onViewCreated(inflaterView, savedInstanceState);
        // Names and listener live in fields, not arguments, so a fragment recreated by the system
        // through the empty constructor has none and closes itself. dismissAllowingStateLoss
        // avoids the exception dismiss can raise after the state has been saved.
        if (functionNames == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Sorts the caller's own list in place by String.compareTo, so upper-case letters come
        // before lower-case ones, e.g. "Sin" before "abs".
        Collections.sort(functionNames, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        recyclerView = inflaterView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FunctionListAdapter adapter = new FunctionListAdapter(getContext(), functionNames);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new FunctionListAdapter.FunctionSelectListener() {
            @Override
            public void onFunctionSelected(String funcName) {
                // The chosen name is wrapped in a ResultWrapper as a one-token Row, with the token
                // built by ContextFactory. The dialog closes even when no listener was given.
                if (listener != null) {
                    listener.onResult(new ResultWrapper(
                            new Row(new Token[]{ContextFactory.create(funcName)})));
                }
                dismiss();
            }

            @Override
            public void onFunctionLongPressed(String functionName) {
                showDocument(functionName);
            }
        });
        TextView title = inflaterView.findViewById(R.id.txt_title);
        title.setText(R.string.title_dialog_functions);
        inflaterView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        scrollContainer = inflaterView.findViewById(R.id.scroll_view);
        backButton = inflaterView.findViewById(R.id.btn_back);
        viewFlipper = inflaterView.findViewById(R.id.view_flipper);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.setDisplayedChild(0);
            }
        });
    }

    /**
     * Checks for the asset first and shows a toast if it is missing, leaving the list visible.
     * Otherwise it flips to the document pane, reads the whole file into a string, parses it into
     * a LinearLayout and replaces any earlier document with it.
     */
    private void showDocument(String path) {
        //display view flipper if document exists
        if (!assetExists(getContext(), path)) {
            DensityUtil.toast(getContext(), R.string.message_not_found_document, Toast.LENGTH_LONG);
            return;
        } else {
            viewFlipper.setDisplayedChild(1);
        }
        try {
            String xml = StreamReader.readAll(getContext().getAssets().open(path));
            XmlViewParser2 parser = new XmlViewParser2(getContext());
            LinearLayout layout = parser.parseToLayout(xml);

            scrollContainer.removeAllViews();
            scrollContainer.addView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Resets the scroll so a new document starts at its top rather than where the previous
            // one was left.
            scrollContainer.scrollTo(0, 0);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Return true if the asset exists
     *
     * @param context The context to get the asset manager
     * @param path    The path of the asset, with '/' seperator
     * @return true if it exists
     */
    private static boolean assetExists(Context context, String path) {
        // Tests for existence by opening the asset and closing the stream straight away;
        // AssetManager.open throws IOException for a missing path.
        AssetManager assets = context.getAssets();
        try {
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_functions;
    }

    /**
     * Adapter display list of functions
     */
    public static class FunctionListAdapter extends RecyclerView.Adapter<FunctionListAdapter.FunctionViewHolder> {
        /**
         * Relative asset directory: a function named X has its document at help/functions/X.xml.
         */
        private static final String FUNCTION_DIR = "help/functions/";
        private final List<String> names;
        private final LayoutInflater inflater;
        private final Context context;
        private FunctionSelectListener listener;

        FunctionListAdapter(Context context, List<String> functionNames) {
            this.context = context;
            // Filtering once here means names without a document never appear in the list, while
            // the order of the incoming, already sorted list is kept.
            this.names = filterExisting(functionNames);
            this.inflater = LayoutInflater.from(this.context);
        }

        /**
         * Remove name of function which don't document
         *
         * @param list the list need to filter
         * @return the list which all function have document
         */
        private List<String> filterExisting(List<String> list) {
            List<String> newList = new ArrayList<>();
            for (String name : list) {
                String path = FUNCTION_DIR + name + ".xml";
                //only add if the document of function exists
                if (FunctionsDialog.assetExists(context, path)) {
                    newList.add(name);
                }
            }
            return newList;
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        @Override
        public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_function, parent, false);
            return new FunctionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final FunctionViewHolder holder, int position) {
            final String name = names.get(position);
            final String path = FUNCTION_DIR + name + ".xml";
            // Inserts a space before an upper-case letter followed by a lower-case one, except at
            // the start. For example, "isPrime" becomes "is Prime" and "LCMValue" becomes "LCM
            // Value", while "GCD" is unchanged because no capital is followed by a lower-case
            // letter.
            StringBuilder prettyName = new StringBuilder();
            //pretty print
            for (int i = 0; i < name.length(); i++) {
                if (Character.isUpperCase(name.charAt(i)) && i + 1 < name.length()) {
                    if (Character.isLowerCase(name.charAt(i + 1)) && i != 0) {
                        prettyName.append(" ");
                    }
                }
                prettyName.append(name.charAt(i));
            }
            holder.nameView.setText(prettyName);

            // Each row is checked again when bound. A row with a document is enabled and its text
            // gets the click and long-click listeners; otherwise the row is disabled and its text
            // is shown in the pressed state.
            if (!FunctionsDialog.assetExists(context, path)) {
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.nameView.setPressed(true);
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.nameView.setPressed(false);
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onFunctionSelected(name);
                        }
                    }
                });
                holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            // Passes the full asset path rather than the name, since that is what
                            // showDocument opens.
                            listener.onFunctionLongPressed(path);
                        }
                        // Returning true consumes the long press so the ordinary click listener
                        // does not also fire.
                        return true;
                    }
                });
            }
        }


        public void setListener(FunctionSelectListener listener) {
            this.listener = listener;
        }

        public interface FunctionSelectListener {
            void onFunctionSelected(String funcName);

            void onFunctionLongPressed(String funcName);
        }

        static class FunctionViewHolder extends RecyclerView.ViewHolder {
            final TextView nameView;

            public FunctionViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.txt_name);
            }
        }
    }

}
