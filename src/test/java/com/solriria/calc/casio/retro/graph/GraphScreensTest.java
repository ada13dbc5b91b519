package com.solriria.calc.casio.retro.graph;

import static com.solriria.calc.casio.retro.graph.GraphViewTest.hasColorNear;
import static com.solriria.calc.casio.retro.main.ModeDriver.buyPremium;
import static com.solriria.calc.casio.retro.main.ModeDriver.idle;
import static com.solriria.calc.casio.retro.main.ModeDriver.launch;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.graph.GraphDocumentReader;
import app.graph.GraphDocumentWriter;
import app.graph.editor.GraphFragment;
import app.graph.editor.function.BoundsGraphObject;
import app.graph.editor.function.CartesianFunction;
import app.graph.editor.function.Drawable2;
import app.graph.editor.function.PointFunction;

import com.solriria.calc.casio.retro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The graph screen and its workspace, started from their intents as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GraphScreensTest {
    private static final String KEY = GraphFragment.KEY_DOCUMENT_FILE;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The graph screen opens the default document, its edit action opens the workspace, where
     * y=x^2 and y=sin(x) are added through the add dialog and typed into the rows; leaving the
     * workspace saves them, and back on the graph both curves are plotted (x=2 gives 4 and sin 2).
     */
    @Test
    public void functionsAddedInTheWorkspaceArePlotted() throws Exception {
        GraphActivity graph = start(new Intent(app, GraphActivity.class));
        menuAction(graph, R.id.action_edit);
        Intent workspaceIntent = shadowOf(graph).getNextStartedActivity();
        assertEquals(GraphHost.class.getName(), workspaceIntent.getComponent().getClassName());

        ActivityController<GraphHost> workspace =
                Robolectric.buildActivity(GraphHost.class, workspaceIntent).setup().visible();
        idle();
        addCartesianFunction(workspace.get(), 0, "x^2");
        addCartesianFunction(workspace.get(), 1, "sin(x)");
        workspace.pause().stop().destroy();
        idle();

        List<Drawable2> saved = read(new File(app.getFilesDir(), "graph/Default.xml"));
        assertEquals(2, saved.size());
        CartesianFunction square = (CartesianFunction) saved.get(0);
        CartesianFunction sine = (CartesianFunction) saved.get(1);
        assertEquals("x^2", square.getFunctionString());
        assertEquals("sin(x)", sine.getFunctionString());

        shadowOf(graph).receiveResult(workspaceIntent, Activity.RESULT_CANCELED, null);
        idle();
        GraphView view = graph.findViewById(R.id.graph_view);
        Bitmap bitmap = view.getBitmap();
        assertTrue(hasColorNear(bitmap, view.toScreenX(2), view.toScreenY(4), square.getColor()));
        assertTrue(hasColorNear(bitmap, view.toScreenX(2), view.toScreenY(Math.sin(2)), sine.getColor()));
        assertFalse(hasColorNear(bitmap, view.toScreenX(2), view.toScreenY(-4), square.getColor()));
    }

    /**
     * A typed function the parser rejects shows the parser's message on the row's field.
     */
    @Test
    public void malformedFunctionShowsAnErrorOnItsField() {
        GraphHost host = startHost("Malformed.xml");
        EditText field = addCartesianFunction(host, 0, "sin(");
        assertNotNull(field.getError());
    }

    /**
     * With two functions in the document, a free user's tap on add shows the upgrade prompt and
     * no function chooser.
     */
    @Test
    public void thirdFunctionAsksAFreeUserToUpgrade() throws Exception {
        write("Two.xml", new CartesianFunction("x", Color.RED), new CartesianFunction("2x", Color.BLUE));
        GraphHost host = startHost("Two.xml");
        host.findViewById(R.id.btn_add).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.premium_version), message.getText().toString());
        assertNull(((AlertDialog) dialog).getListView());
    }

    /**
     * A paid user adding a third function gets the chooser of function kinds.
     */
    @Test
    public void thirdFunctionIsOfferedToAPaidUser() throws Exception {
        buyPremium();
        write("Two.xml", new CartesianFunction("x", Color.RED), new CartesianFunction("2x", Color.BLUE));
        GraphHost host = startHost("Two.xml");
        host.findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals(5, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    /**
     * Show roots marks y=x^2-1 at x=-1 and x=1 and nowhere else.
     */
    @Test
    public void showRootsMarksBothRoots() throws Exception {
        File file = write("Roots.xml", new CartesianFunction("x^2-1", Color.RED));
        GraphActivity graph = start(new Intent(app, GraphActivity.class).putExtra(KEY, file.getAbsolutePath()));
        GraphView view = graph.findViewById(R.id.graph_view);
        Bitmap before = view.getBitmap();
        menuAction(graph, R.id.action_show_roots);
        Bitmap after = view.getBitmap();

        int y = view.toScreenY(0);
        int left = view.toScreenX(-1);
        int right = view.toScreenX(1);
        assertTrue(differsNear(before, after, left, y, 6));
        assertTrue(differsNear(before, after, right, y, 6));
        // Markers and their labels sit around the two roots; nothing changes anywhere else.
        for (int py = 0; py < after.getHeight(); py++) {
            for (int px = 0; px < after.getWidth(); px++) {
                boolean nearRoots = px > left - 150 && px < right + 150 && py > y - 100 && py < y + 20;
                if (!nearRoots) {
                    assertEquals("changed at " + px + "," + py, before.getPixel(px, py), after.getPixel(px, py));
                }
            }
        }
    }

    /**
     * In tangent mode a touch at x=2 on y=x^2 draws its tangent y=4x-4.
     */
    @Test
    public void tangentModeDrawsTheTangentAtTheTouch() throws Exception {
        File file = write("Tangent.xml", new CartesianFunction("x^2", Color.RED));
        GraphActivity graph = start(new Intent(app, GraphActivity.class).putExtra(KEY, file.getAbsolutePath()));
        GraphView view = graph.findViewById(R.id.graph_view);
        menuAction(graph, R.id.action_tangent);
        assertEquals(app.getString(R.string.tap_function), ShadowToast.getTextOfLatestToast());

        touch(view, view.toScreenX(2), view.toScreenY(4));
        Bitmap bitmap = view.getBitmap();
        int onLine = 0;
        for (double x = -2; x <= 0.5; x += 0.25) {
            if (hasColorNear(bitmap, view.toScreenX(x), view.toScreenY(4 * x - 4), Color.RED)) {
                onLine++;
            }
        }
        // The line is dashed, so a few samples fall in the gaps.
        assertTrue("tangent samples found: " + onLine, onLine >= 7);
    }

    /**
     * At the vertex of y=x^2+1 the slope is 0, and the tangent drawn is the horizontal line y=1.
     */
    @Test
    public void tangentAtTheVertexIsHorizontal() throws Exception {
        File file = write("Vertex.xml", new CartesianFunction("x^2+1", Color.RED));
        GraphActivity graph = start(new Intent(app, GraphActivity.class).putExtra(KEY, file.getAbsolutePath()));
        GraphView view = graph.findViewById(R.id.graph_view);
        menuAction(graph, R.id.action_tangent);

        touch(view, view.toScreenX(0), view.toScreenY(1));
        Bitmap bitmap = view.getBitmap();
        int onLine = 0;
        for (double x = -8; x <= 8; x += 1) {
            if (Math.abs(x) >= 2 && hasColorNear(bitmap, view.toScreenX(x), view.toScreenY(1), Color.RED)) {
                onLine++;
            }
        }
        // 14 samples away from the curve; the line is dashed, so a few fall in the gaps.
        assertTrue("tangent samples found: " + onLine, onLine >= 10);
    }

    /**
     * Trace mode needs a function y = f(x): with only a point the menu says none was found.
     */
    @Test
    public void traceWithoutAFunctionSaysNoneFound() throws Exception {
        File file = write("Point.xml", new PointFunction(1, 2, Color.RED));
        GraphActivity graph = start(new Intent(app, GraphActivity.class).putExtra(KEY, file.getAbsolutePath()));
        menuAction(graph, R.id.action_trace);
        assertEquals(app.getString(R.string.no_cartesian_function_found), ShadowToast.getTextOfLatestToast());
        assertFalse(((GraphView) graph.findViewById(R.id.graph_view)).isTraceMode());
    }

    /**
     * The regression chart: launch writes the objects to Regression.xml and opens it, and the
     * chart's bounds set the window.
     */
    @Test
    public void launchWritesTheRegressionDocumentAndShowsItsWindow() throws Exception {
        GraphActivity caller = start(new Intent(app, GraphActivity.class));
        GraphActivity.launch(caller, new ArrayList<Drawable2>(Arrays.asList(
                new BoundsGraphObject(-1, 5, -2, 10), new PointFunction(1, 2, Color.RED),
                new CartesianFunction("2x", Color.BLUE))));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        File file = new File(intent.getStringExtra(KEY));
        assertEquals(new File(app.getFilesDir(), "graph/Regression.xml"), file);
        assertEquals(3, read(file).size());

        GraphView view = start(intent).findViewById(R.id.graph_view);
        assertEquals(-1, view.getMinX(), 0);
        assertEquals(5, view.getMaxX(), 0);
        assertEquals(-2, view.getMinY(), 0);
        assertEquals(10, view.getMaxY(), 0);
    }

    /**
     * The calculator's graph key plots its input in x: X²−1 goes to the document as it is.
     */
    @Test
    public void graphKeyPlotsTheInputInX() throws Exception {
        AppCompatActivity calculator = launch();
        // ALPHA ( is X.
        tap(calculator, R.id.btn_alpha, R.id.btn_open_parentheses, R.id.btn_square, R.id.btn_subtract,
                R.id.btn_one, R.id.btn_graph);
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        List<Drawable2> plotted = read(new File(intent.getStringExtra(KEY)));
        assertEquals("x^2-1", ((CartesianFunction) plotted.get(0)).getFunctionString());
    }

    /**
     * Opened without a document, the graph screen returns to the one opened last.
     */
    @Test
    public void withoutADocumentTheLastOneReopens() throws Exception {
        File file = write("Last.xml", new CartesianFunction("x", Color.RED));
        start(new Intent(app, GraphActivity.class).putExtra(KEY, file.getAbsolutePath()));
        GraphActivity again = start(new Intent(app, GraphActivity.class));
        Fragment fragment = again.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(file.getAbsolutePath(), fragment.getArguments().getString(KEY));
    }

    /**
     * Picks "Cartesian f(x)" in the add dialog and types the function into the new row.
     *
     * @return the row's function field
     */
    private EditText addCartesianFunction(GraphHost host, int row, String function) {
        host.findViewById(R.id.btn_add).performClick();
        idle();
        ListView kinds = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
        idle();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        EditText field = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.edit_function);
        field.setText(function);
        return field;
    }

    private GraphHost startHost(String document) {
        GraphHost host = Robolectric.buildActivity(GraphHost.class,
                new Intent(app, GraphHost.class).putExtra(KEY, document)).setup().visible().get();
        idle();
        return host;
    }

    private static GraphActivity start(Intent intent) {
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Selects a toolbar menu item as a tap on it would. */
    private static void menuAction(GraphActivity activity, int id) {
        assertTrue(activity.getToolbar().getMenu().performIdentifierAction(id, 0));
        idle();
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private File write(String name, Drawable2... objects) throws Exception {
        File file = new File(app.getFilesDir(), "graph/" + name);
        new GraphDocumentWriter().writeFile(Arrays.asList(objects), file);
        return file;
    }

    private static List<Drawable2> read(File file) throws Exception {
        List<Drawable2> objects = new ArrayList<>();
        new GraphDocumentReader().readFile(objects, file);
        return objects;
    }

    private static boolean differsNear(Bitmap before, Bitmap after, int x, int y, int radius) {
        for (int py = y - radius; py <= y + radius; py++) {
            for (int px = x - radius; px <= x + radius; px++) {
                if (before.getPixel(px, py) != after.getPixel(px, py)) {
                    return true;
                }
            }
        }
        return false;
    }
}
