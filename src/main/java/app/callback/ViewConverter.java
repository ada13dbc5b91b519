package app.callback;

import android.view.View;

/**
 * Produces a Result from an Input, given a parent View.
 */
public interface ViewConverter<Result, Input> {
    Result convert(Input input, View parent);
}
