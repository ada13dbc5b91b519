/*
 * Callback taking a View and an int action code for it.
 */
package app.calc.keyboard;

import android.view.View;

public interface ViewActionListener {
    void onViewAction(View view, int action);
}
