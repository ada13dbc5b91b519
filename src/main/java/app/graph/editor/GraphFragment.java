/*
 * Fragment that shows a graph document in a GraphView and drives it from its options menu. The
 * document path arrives in the fragment arguments under KEY_DOCUMENT_FILE, which newInstance sets.
 * onViewCreated binds the view, applies the settings and bounds, then loads the document's objects
 * into the view. Editing opens GraphHost with the same path. When GraphHost returns, the view is
 * cleared and reloaded from that file, so the file is the state the two screens share. Returning
 * from settings only reapplies the settings. Each menu action logs an analytics event before it
 * acts.
 */
package app.graph.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.converter.ConverterMenuHelper;
import app.documents.Document2;
import app.export.PngExporter;
import app.graph.GraphDocumentReader;
import app.graph.editor.function.Drawable2;
import app.settings2.AppSettings;
import app.settings2.GraphSettings;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DialogHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.document.DocumentActivity;
import com.solriria.calc.casio.retro.graph.GraphHost;
import com.solriria.calc.casio.retro.graph.GraphView;
import com.solriria.calc.casio.retro.settings.SettingsActivity;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;

public class GraphFragment extends Fragment {
    private static final String TAG = "GraphFragment";
    /**
     * Request codes that onActivityResult uses to tell which screen returned. Any other code, such
     * as 0 from help, triggers nothing here beyond the super call.
     */
    private static final int REQUEST_WORKSPACE = 165;
    private static final int REQUEST_SETTINGS = 979;
    /**
     * Used both as the argument key and as the extra name on the intent to GraphHost.
     */
    public static final String KEY_DOCUMENT_FILE = "casio.graph.v2.ytivitcAhparG_AtFVankVzcCWZLDqNqwDVlbCEBVGVT.KEY_DOCUMENT_FILE";
    private GraphView graphView;
    /**
     * Created once in onViewCreated and reapplied, not recreated, whenever the workspace or
     * settings screen returns.
     */
    private GraphSettings graphSettings;
    /**
     * Both menu items are captured in onPrepareOptionsMenu, and the toggles skip updating them
     * while they are still null.
     */
    private MenuItem traceMenuItem;
    private MenuItem tangentMenuItem;
    protected FileInputStream documentStream;

    /**
     * setTraceMode reports whether trace mode actually turned on, which gives three outcomes. Off
     * to on shows the tap hint. Off with the request refused shows the "no cartesian function"
     * message. On to off shows nothing. The menu check then follows the view's real state.
     */
    private void toggleTraceMode() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_toggle_trace_mode", new Bundle());
        boolean wasTracing = graphView.isTraceMode();
        boolean tracing = graphView.setTraceMode(!wasTracing);

        if (tracing) {
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getContext(), getString(R.string.tap_function), duration);
            toast.show();
        } else if (!wasTracing) {
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found), duration);
            toast.show();
        }
        // Null until onPrepareOptionsMenu has looked the item up.
        if (traceMenuItem != null) traceMenuItem.setChecked(tracing);
    }

    private NullPointerException createNullError() { return null; }

    protected Buffer createBuffer() { return null; }


    /**
     * The path is stored in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, instead of in a field.
     */
    public static GraphFragment newInstance(String documentPath) {
        Bundle args = new Bundle();
        args.putString(KEY_DOCUMENT_FILE, documentPath);
        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads getArguments() without a null check, so it needs a fragment built with arguments, as
     * newInstance does. Started for a result so the view reloads when GraphHost finishes.
     */
    private void openWorkspace() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_workspace", new Bundle());
        Intent intent = new Intent(getContext(), GraphHost.class);
        intent.putExtra(GraphFragment.KEY_DOCUMENT_FILE, getArguments().getString(KEY_DOCUMENT_FILE));
        startActivityForResult(intent, REQUEST_WORKSPACE);
    }

    /**
     * readFile fills the whole list before anything reaches the view, so a parse error adds no
     * objects at all. The objects are added to whatever the view already holds, and
     * onActivityResult clears the view first for that reason.
     */
    private void loadWorkspace(String documentPath) {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "loadWorkspace() called with: documentPath = [" + documentPath + "]");
        File documentFile = GraphFragment2.resolveDocumentFile(getContext(), documentPath);
        if (DebugLog.DEBUG) {
            try {
                // Debug-only dump of the raw file. A read failure here is printed and does not
                // stop the load below.
                String xml = FileUtils.readFileToString(documentFile);
                if (DebugLog.DEBUG) DebugLog.log(TAG, "content = " + xml);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        GraphDocumentReader documentReader = new GraphDocumentReader();
        ArrayList<Drawable2> drawableList = new ArrayList<>();
        try {
            documentReader.readFile(drawableList, documentFile);
            for (Drawable2 drawable : drawableList) {
                graphView.addGraphObject(drawable);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            // A document not saved yet, such as Default.xml on first use, is simply empty.
            if (documentFile.exists()) {
                Toast.makeText(getContext(), "Could not load the graph document", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Started for a result so onActivityResult reapplies graphSettings when settings closes.
     */
    private void openSettings() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_settings", new Bundle());
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        intent.putExtra("extra_page", 7);
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    /**
     * Uses request code 0, which onActivityResult does not match, so returning from help leaves
     * the graph alone.
     */
    private void openHelp() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_help", new Bundle());
        Intent intent = new Intent(getContext(), DocumentActivity.class);
        Document2 document2 = new Document2("help/Graph.xml", "Graph", null);
        intent.putExtra("com.solriria.calc.casio.retro.document.ytivitcAtnemucoD_mPWPRcVxduAlFBTKxxvhfUlRDBayWA.EXTRA_DOCUMENT", document2);
        startActivityForResult(intent, 0);
    }

    /**
     * Each export overwrites graph.png in the cache directory. The bitmap is recycled once writing
     * ends, whether or not it succeeded. Sharing happens only on success, and a failed write shows
     * nothing.
     */
    private void exportToImage() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_export_to_image", new Bundle());
        Bitmap bitmap = graphView.getBitmap();
        File file = new File(getContext().getCacheDir(), "graph.png");
        boolean success = new PngExporter().writeBitmap(file, bitmap);
        bitmap.recycle();

        if (success) DialogHelper.shareFile(getContext(), file);
    }

    private void toggleTangentMode() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_toggle_tangent_mode", new Bundle());
        boolean wasTangent = graphView.isTangentMode();
        boolean tangent = graphView.setTangentMode(!wasTangent);

        if (tangent) {
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getContext(), getString(R.string.tap_function), duration);
            toast.show();
        } else if (!wasTangent) {
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found), duration);
            toast.show();
        }
        if (tangentMenuItem != null) tangentMenuItem.setChecked(tangent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_graph, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WORKSPACE) {
            graphView.clearGraphObjects();
            graphView.applySettings(graphSettings);
            loadWorkspace(getArguments().getString(KEY_DOCUMENT_FILE));
        } else if (requestCode == REQUEST_SETTINGS) {
            graphView.applySettings(graphSettings);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        tangentMenuItem = menu.findItem(R.id.action_tangent);
        traceMenuItem = menu.findItem(R.id.action_trace);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated before the icons are tinted, so the tinting finds the items.
        inflater.inflate(R.menu.menu_graph, menu);
        super.onCreateOptionsMenu(menu, inflater);
        ConverterMenuHelper.tintMenuIcons(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // graphView must be set here before loadWorkspace or onActivityResult use it.
        graphView = (GraphView) view.findViewById(R.id.graph_view);
        graphSettings = AppSettings.create(getContext());
        graphView.applySettings(graphSettings);
        // The parametric parameter range is taken from the X range settings.
        graphView.setParamBounds(graphSettings.getGraphMinX(), graphSettings.getGraphMaxX());
        graphView.setPolarBounds(graphSettings.getGraphMinTheta(), graphSettings.getGraphMaxTheta());
         /* if we pass in document
        * */
        Bundle arguments = getArguments();
        // With no arguments nothing is loaded; a missing key passes null on to loadWorkspace.
        if (arguments != null) {
            String filePath = arguments.getString(KEY_DOCUMENT_FILE);
            // Loads through the same path that onActivityResult later reloads from.
            loadWorkspace(filePath);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Flips checkable items before dispatch, so the roots and intersections cases below read
        // the new state through item.isChecked(). For trace and tangent, the toggle methods then
        // reset the check from the view's actual result.
        if (item.isCheckable())
            item.setChecked(!item.isChecked());
        switch (item.getItemId()) {
            case R.id.action_edit:
                openWorkspace();
                return true;
            case R.id.action_help:
                openHelp();
                return true;
            case R.id.action_setting:
                openSettings();
                return true;
            case R.id.action_export_to_image:
                exportToImage();
                return true;
            case R.id.action_reset_window:
                graphView.resetWindow();
                return true;
            case R.id.action_show_roots:
                // A false return means the view found no cartesian function, which is reported in
                // a short toast.
                if (!graphView.setShowRoots(item.isChecked()))
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found, Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_show_intersections:
                if (!graphView.setShowIntersections(item.isChecked()))
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found, Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_tangent:
                toggleTangentMode();
                return true;
            case R.id.action_trace:
                toggleTraceMode();
                return true;
        }
        // Item ids not handled above, such as the host activity's own, go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework does not call onCreateOptionsMenu or onPrepareOptionsMenu
        // for this fragment.
        setHasOptionsMenu(true);
    }

}
