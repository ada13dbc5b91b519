/*
 * Edits a graph document: the list of functions is read from an XML file named in the fragment
 * arguments and shown in a RecyclerView, and it is written back on pause. onViewCreated must run
 * first because onStart uses the recycler view it sets. onStart builds a fresh FunctionAdapter
 * around the loaded list, and saveDocument writes that same list object back. readFailed links
 * loading to saving. Until the first onStart, adapter is null and the add button does nothing. The
 * add dialog creates one of five function kinds; adding a third or later function requires
 * premium.
 */
package app.graph.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.graph.GraphColorPicker;
import app.graph.GraphDocumentReader;
import app.graph.GraphDocumentWriter;
import app.graph.editor.function.CartesianFunction;
import app.graph.editor.function.Drawable2;
import app.graph.editor.function.ImplicitFunction;
import app.graph.editor.function.ParametricFunction;
import app.graph.editor.function.PointFunction;
import app.graph.editor.function.PolarFunction;
import app.graph.editor.holder.FunctionAdapter;
import app.settings2.AppSettings;
import app.settings2.GraphSettings;

import com.soltavik.common.purchase.PremiumChecker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.graph.GraphHost;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class GraphFragment2 extends Fragment {

    public static final String DEFAULT_FILE = "Default.xml";
    public static final String REGRESSION_FILE = "Regression.xml";

    /**
     * The document name goes into the arguments under the same key that onStart and saveDocument
     * read, so that key string must match in all three places.
     */
    public static GraphFragment2 newInstance(String documentName) {
        Bundle args = new Bundle();
        args.putString("casio.graph.v2.ytivitcAhparG_AtFVankVzcCWZLDqNqwDVlbCEBVGVT.KEY_DOCUMENT_FILE", documentName);
        GraphFragment2 fragment = new GraphFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The name is first tried as a path as given. If nothing exists there, the file under the app
     * files directory's "graph/" folder is returned whether or not it exists; for example,
     * "Default.xml" with no such file in the working directory becomes
     * <filesDir>/graph/Default.xml.
     */
    public static File resolveDocumentFile(Context context, String fileName) {
        File documentFile = new File(fileName);
        if (documentFile.exists()) return documentFile;
        File file = new File(context.getFilesDir(), "graph/" + fileName);
        return file;
    }

    /**
     * Only used to read the graph theme when picking a color for a new function.
     */
    private GraphSettings viewModel;
    private FunctionAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * True only when the document file existed but reading it threw; saveDocument checks it to
     * avoid overwriting that file with an empty list.
     */
    private boolean readFailed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_function_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        // Created after the view exists because it needs the context; the add dialog depends on it
        // for colors.
        viewModel = new AppSettings(getContext());

        view.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddFunctionDialog();
            }
        });
    }

    private void showAddFunctionDialog() {
        // Null until onStart has built the adapter, so a tap before then is ignored.
        if (adapter == null) return;
        FunctionAdapter functionAdapter = adapter;
        //adding more than 2 functions requires premium
        if (functionAdapter.getFunctions().size() >= 2) {
            // With 0 or 1 functions the dialog opens directly; at 2 or more it opens only if
            // handleMissingPermission returns false.
            if (handleMissingPermission()) return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The -1 means no item starts checked. The item order must match the switch cases 0 to 4
        // below, and a tap closes the dialog before the function is added.
        builder.setSingleChoiceItems(new String[]{"Cartesian f(x)", "Polar r(t)", "Parametric x(t);y(t)", "Implicit f(x,y)", "Point (x;y)"}, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (adapter == null) return;
                        switch (which) {
                            case 0:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_CartesianFunction", new Bundle());
                                // Each case logs its own analytics event, then appends a new
                                // function whose color comes from the current theme and the colors
                                // already in use by the list.
                                adapter.addFunction(new CartesianFunction(GraphColorPicker.pickUnusedColor(viewModel.getGraphTheme(), adapter.getFunctions())));
                                break;

                            case 1:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_PolarFunction", new Bundle());
                                adapter.addFunction(new PolarFunction(GraphColorPicker.pickUnusedColor(viewModel.getGraphTheme(), adapter.getFunctions())));
                                break;
                            case 2:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_ParametricFunction", new Bundle());
                                adapter.addFunction(new ParametricFunction(GraphColorPicker.pickUnusedColor(viewModel.getGraphTheme(), adapter.getFunctions())));
                                break;
                            case 3:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_ImplicitFunction", new Bundle());
                                adapter.addFunction(new ImplicitFunction(GraphColorPicker.pickUnusedColor(viewModel.getGraphTheme(), adapter.getFunctions())));
                                break;
                            case 4:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_GraphPoint", new Bundle());
                                adapter.addFunction(new PointFunction(GraphColorPicker.pickUnusedColor(viewModel.getGraphTheme(), adapter.getFunctions())));
                                break;
                        }
                    }
                });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.create().show();
    }

    /**
     * Returns false for premium users so the caller goes on. Otherwise it shows the host's premium
     * dialog and returns true. The cast requires the hosting activity to be a GraphHost.
     */
    private boolean handleMissingPermission() {
        if (PremiumChecker.isPremium(getContext())) {
            return false;
        } else {
            ((GraphHost) getActivity()).showPremiumDialog();
            return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back to the fragment reloads from disk; onPause has
        // saved the edited list by then, so the reload sees those edits.
        File documentFile = resolveDocumentFile(getContext(), getArguments().getString("casio.graph.v2.ytivitcAhparG_AtFVankVzcCWZLDqNqwDVlbCEBVGVT.KEY_DOCUMENT_FILE"));
        GraphDocumentReader documentReader = new GraphDocumentReader();

        ArrayList<Drawable2> functions = new ArrayList<>();
        // Three cases: a missing file leaves false; an existing file read without error ends
        // false; an existing file whose read throws stays true.
        readFailed = documentFile.exists();
        try {
            // After any of the three caught exceptions, whatever the list holds at that point is
            // still given to the adapter below.
            documentReader.readFile(functions, documentFile);
            readFailed = false;
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // A new adapter replaces any earlier one, wrapping this freshly loaded list.
        adapter = new FunctionAdapter(functions);
        recyclerView.setAdapter(adapter);
    }

    private NoSuchFieldError getNoSuchFieldError() {
        return null;
    }

    protected IntBuffer getIntBuffer() {
        return null;
    }

    protected InterruptedException getInterruptedException() {
        return null;
    }

    private void saveDocument() {
        // An existing file that could not be read is kept until the user adds something.
        if (adapter == null || (readFailed && adapter.getFunctions().isEmpty())) return;
        String fileName = getArguments().getString("casio.graph.v2.ytivitcAhparG_AtFVankVzcCWZLDqNqwDVlbCEBVGVT.KEY_DOCUMENT_FILE");
        File documentFile = resolveDocumentFile(getContext(), fileName);
        GraphDocumentWriter writer = new GraphDocumentWriter();
        // Reads the adapter back from the recycler view; it is the one onStart set, and it shadows
        // the field.
        FunctionAdapter adapter = (FunctionAdapter) recyclerView.getAdapter();
        ArrayList<Drawable2> list = adapter.getFunctions();

        //save graph
        try {
            // Write errors are only printed, so a failed save leaves no sign in the UI.
            writer.writeFile(list, documentFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The document is written before the superclass call, unless its existing file could not
        // be read and nothing was added.
        saveDocument();
        super.onPause();
    }
}
