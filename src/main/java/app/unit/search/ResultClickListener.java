/*
 * Receives the Unit of a tapped search-result row.
 */
package app.unit.search;

import app.model.Unit;

public interface ResultClickListener {

    void onResultClick(Unit item);
}
