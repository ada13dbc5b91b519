package app.calc.result;

import java.util.ArrayList;

import org.g.c.m.v;

/**
 * Adds access to the list given with the displayed values.
 */
public interface ListResult extends CalcResult {

    ArrayList<v> getNodes();
}
