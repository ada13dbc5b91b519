/*
 * PopupWindow base that shows as a drop-down. show() inflates the subclass layout from the stored
 * context and sets it as content. It then calls onViewCreated and anchors the popup below the
 * given view.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import java.io.FilterWriter;

public abstract class BasePopupWindow extends PopupWindow implements Presentable {

    private final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void show(android.support.v4.app.FragmentActivity anchor, View attachAnchor) {
        // A null root means the layout's root params are not applied.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
        setContentView(view);
        onViewCreated(view, null);
        // The activity argument is not used; only attachAnchor positions the popup.
        showAsDropDown(attachAnchor);
    }

    public Context getContext() {
        return context;
    }

    private FilterWriter createFilterWriter() {
        return null;
    }
}
