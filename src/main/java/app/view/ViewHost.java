/*
 * Exposes a hosted Android View along with calls to reset it and to set an index.
 */
package app.view;

import android.view.View;

public interface ViewHost {
    View getView();

    void reset();

    void setIndex(int i);
}
