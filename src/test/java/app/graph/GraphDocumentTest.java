package app.graph;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import app.graph.editor.function.BoundsGraphObject;
import app.graph.editor.function.CartesianFunction;
import app.graph.editor.function.Drawable2;
import app.graph.editor.function.ImplicitFunction;
import app.graph.editor.function.ParametricFunction;
import app.graph.editor.function.PointFunction;
import app.graph.editor.function.PolarFunction;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Graph documents written by GraphDocumentWriter and read back by GraphDocumentReader.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphDocumentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Every kind of object comes back with its functions, ranges, coordinates and colour. */
    @Test
    public void everyKindSurvivesSavingAndReading() throws Exception {
        PolarFunction polar = new PolarFunction(Color.RED);
        polar.setFunction("1+cos(t)");
        polar.setStartAngle(-1);
        polar.setEndAngle(2);
        ParametricFunction parametric = new ParametricFunction(Color.GREEN);
        parametric.setFunctionX("cos(t)");
        parametric.setFunctionY("sin(2t)");
        parametric.setLowerBound(-3);
        parametric.setUpperBound(4);
        ImplicitFunction implicit = new ImplicitFunction(Color.BLUE);
        implicit.setFunction("x*y=1");
        File file = new File(folder.getRoot(), "All.xml");
        new GraphDocumentWriter().writeFile(Arrays.asList(new BoundsGraphObject(-1, 2, -3, 4),
                polar, parametric, implicit, new PointFunction(1.5, -2, Color.CYAN)), file);

        List<Drawable2> read = new ArrayList<>();
        new GraphDocumentReader().readFile(read, file);
        assertEquals(5, read.size());
        BoundsGraphObject bounds = (BoundsGraphObject) read.get(0);
        assertEquals(-1, bounds.getMinX(), 0);
        assertEquals(4, bounds.getMaxY(), 0);
        PolarFunction polarRead = (PolarFunction) read.get(1);
        assertEquals("1+cos(t)", polarRead.getFunctionString());
        assertEquals(-1, polarRead.getStartAngle(), 0);
        assertEquals(2, polarRead.getEndAngle(), 0);
        assertEquals(Color.RED, polarRead.getColor());
        ParametricFunction parametricRead = (ParametricFunction) read.get(2);
        assertEquals("sin(2t)", parametricRead.getFunctionY());
        assertEquals(-3, parametricRead.getLowerBound(), 0);
        assertEquals(4, parametricRead.getUpperBound(), 0);
        assertEquals("x*y=1", ((ImplicitFunction) read.get(3)).getFunctionString());
        PointFunction point = (PointFunction) read.get(4);
        assertEquals(1.5, point.getX(), 0);
        assertEquals(-2, point.getY(), 0);
        assertEquals(Color.CYAN, point.getColor());
    }

    /** An element that cannot be read is dropped; the others still load. */
    @Test
    public void unreadableElementIsDropped() throws Exception {
        File file = new File(folder.getRoot(), "Bad.xml");
        Files.write(file.toPath(), ("<document><cartesian function=\"foo(\" color=\"1\"/>"
                + "<bounds minX=\"1\" maxX=\"0\" minY=\"0\" maxY=\"1\"/>"
                + "<cartesian function=\"x\" color=\"2\"/></document>").getBytes(StandardCharsets.UTF_8));
        List<Drawable2> read = new ArrayList<>();
        new GraphDocumentReader().readFile(read, file);
        assertEquals(1, read.size());
        assertEquals("x", ((CartesianFunction) read.get(0)).getFunctionString());
    }
}
