package app.graph.editor.function;

import android.view.MotionEvent;

import com.solriria.calc.casio.retro.graph.GraphView;

/**
 * A graph object that follows the finger while the view is in trace or tangent mode.
 */
public interface Touchable {
    /**
     * Moves the object to the touched place.
     *
     * @param graphView the view that was touched
     * @param motion    the touch, in view pixels
     */
    void onTouch(GraphView graphView, MotionEvent motion);
}
