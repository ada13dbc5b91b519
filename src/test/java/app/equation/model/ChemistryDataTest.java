package app.equation.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shipped chemistry data as ModelReader and Element2 read it, and Element2's rules for the
 * keys a file may leave out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChemistryDataTest {

    /** Each equation id an element lists names an equation with the element on that side. */
    @Test
    public void elementEquationIdsPointAtEquationsOnTheRightSide() throws Exception {
        ArrayList<Element2> elements = ModelReader.loadLanguages(openData());
        HashMap<String, Equation> equations = new HashMap<>();
        for (Equation equation : ModelReader.loadEquations(openData())) {
            equations.put(String.valueOf(equation.getId()), equation);
            assertNotNull(equation + " has English texts", equation.getLanguages().get("en"));
            assertNotNull(equation + " has Vietnamese texts", equation.getLanguages().get("vi"));
        }
        assertTrue(elements.size() > 0);
        for (Element2 element : elements) {
            // The symbol as a whole element: "C" is not part of "Cl" or "Cu".
            Pattern symbol = Pattern.compile(element.getSymbol() + "(?![a-z])");
            checkSide(element, element.getReactants(), equations, symbol, 0);
            checkSide(element, element.getProducts(), equations, symbol, 1);
        }
    }

    /** An element with only a symbol and an English name reads with empty facts and no equations. */
    @Test
    public void leftOutKeysReadAsEmpty() throws Exception {
        Element2 element = ModelReader.loadLanguages(stream(
                "{\"atomic\":{\"He\":{\"symbol\":\"He\",\"name\":{\"en\":\"Helium\"}}}}")).get(0);

        assertEquals("", element.getMass());
        assertEquals("", element.getDisplayInfoMap().get("").getColor());
        assertTrue(element.getReactants().isEmpty());
        assertTrue(element.isSearchable());
    }

    /** The English name is required. */
    @Test(expected = JSONException.class)
    public void elementWithoutAnEnglishNameIsRejected() throws Exception {
        ModelReader.loadLanguages(stream(
                "{\"atomic\":{\"He\":{\"symbol\":\"He\",\"name\":{\"vi\":\"Heli\"}}}}"));
    }

    private static void checkSide(Element2 element, List<String> ids, HashMap<String, Equation> equations,
                                  Pattern symbol, int side) {
        for (String id : ids) {
            Equation equation = equations.get(id);
            assertNotNull(element.getSymbol() + " lists unknown equation " + id, equation);
            String part = equation.getEquation().split("=")[side];
            assertTrue(element.getSymbol() + " is not on side " + side + " of " + equation,
                    symbol.matcher(part).find());
        }
    }

    private static InputStream openData() throws Exception {
        return RuntimeEnvironment.getApplication().getAssets().open("chemistry/data.json");
    }

    private static InputStream stream(String json) {
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }
}
