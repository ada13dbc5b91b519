package chemistry.search;

import app.equation.model.Element2;

import java.util.ArrayList;

/**
 * Told when the user asks for the equations an element takes part in.
 */
public interface AtomSelectionListener {
    /**
     * The user asked for the equations that have the element among their reactants.
     *
     * @param atom        the element
     * @param equationIds ids of those equations
     */
    void onReactants(Element2 atom, ArrayList<String> equationIds);

    /**
     * The user asked for the equations that have the element among their products.
     *
     * @param atom        the element
     * @param equationIds ids of those equations
     */
    void onProducts(Element2 atom, ArrayList<String> equationIds);
}
