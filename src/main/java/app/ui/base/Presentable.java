package app.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/** A dialog or popup that inflates its own layout and shows itself beside an anchor view. */
public interface Presentable {
    /** The layout the dialog inflates. */
    int getLayoutResId();

    /** Shows the dialog from the activity, beside the anchor view. */
    void show(FragmentActivity activity, View anchor);

    /** Binds the inflated layout. */
    void onViewCreated(View view, Bundle savedInstanceState);
}
