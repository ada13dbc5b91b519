/*
 * Converts an Input to a Result in the context of a parent View.
 */
package app.callback;

import android.view.View;

public interface ViewConverter<Input, Result> {
    Result convert(Input input, View parent);
}
