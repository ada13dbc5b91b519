package app.engine.parser.layout.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.calc.parser.ItemBuilder;
import app.calc.parser.NodeFactory;
import app.math.layout.view.BoxAdjuster;
import app.math.layout.view.LayoutBox;
import app.math.layout.view.LayoutElement;
import app.math.matrix.Row;
import app.render.style.SymbolMetrics;
import app.token.Token;

import java.util.ArrayList;

/**
 * Square root: a radical sign drawn in the left and top padding of the radicand, with its bar
 * over the whole radicand. The row holds it as a FUN_SQRT head followed by a bracket group with
 * the radicand.
 */
public class SqrtView extends LayoutBox {
    /**
     * The radicand box, whose padding holds the radical sign.
     */
    private final LayoutBox radicand;

    /**
     * Builds the root from the head token's box, the radicand and the group's closing token box.
     */
    SqrtView(SymbolMetrics metrics, ArrayList<LayoutElement> leading, LayoutBox radicand,
             LayoutElement close) {
        super(metrics, leading);
        this.radicand = radicand;
        radicand.setLayoutAdjuster(new BoxAdjuster() {
            @Override
            public void adjust(LayoutElement element) {
                int level = element.getSizeLevel();
                SymbolMetrics m = element.getMetrics();
                int sign = m.getSizeAtDepth(SymbolMetrics.SizeKey.HOR_ROOT_PADDING, level);
                int top = m.getSizeAtDepth(SymbolMetrics.SizeKey.VERT_ROOT_PADDING, level);
                int right = m.getSizeAtDepth(SymbolMetrics.SizeKey.HOR_TEXT_PADDING, level);
                element.setPadding(sign, top, right, element.getPaddingBottom());
            }
        });
        addChild(radicand);
        if (close != null) {
            addChild(close);
        }
    }

    /**
     * Builds the square root whose FUN_SQRT head is at {@code index} and adds it to
     * {@code itemArray}. A head with no group after it becomes a plain symbol.
     *
     * @return the index of the last token used
     */
    public static int parseSqrt(SymbolMetrics metrics, Row row, ArrayList<LayoutElement> itemArray, int index) {
        Token head = row.get(index);
        Row group = GroupReader.groupAfter(row, index);
        if (group == null) {
            itemArray.add(NodeFactory.createNode(metrics, head));
            return index;
        }
        ArrayList<LayoutElement> leading = new ArrayList<>();
        leading.add(GroupReader.anchor(metrics, head));
        itemArray.add(new SqrtView(metrics, leading, radicandBox(metrics, group), GroupReader.closeBox(metrics, group)));
        return index + group.size();
    }

    /**
     * Box of the group's contents, with the group's opening token first so the cursor can stand
     * at the start of the radicand.
     */
    static LayoutBox radicandBox(SymbolMetrics metrics, Row group) {
        ArrayList<LayoutElement> items = ItemBuilder.buildItems(metrics, GroupReader.interior(group));
        items.add(0, NodeFactory.createNode(metrics, group.get(0)));
        return new LayoutBox(metrics, items);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = metrics.getPaints().getPaint(SymbolMetrics.PaintMode.NORMAL);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(metrics.getStrokeWidthAt(getSizeLevel()));
        paint.setStrokeJoin(Paint.Join.ROUND);
        float half = paint.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + radicand.getX();
        float top = getPaddingTop() + radicand.getY() + half;
        float bottom = getPaddingTop() + radicand.getY() + radicand.getHeight() - half;
        float sign = radicand.getPaddingLeft();
        float right = left + radicand.getWidth();
        float height = bottom - top;
        Path path = new Path();
        path.moveTo(left + sign * 0.1f, top + height * 0.62f);
        path.lineTo(left + sign * 0.3f, top + height * 0.55f);
        path.lineTo(left + sign * 0.6f, bottom);
        path.lineTo(left + sign - half, top);
        path.lineTo(right, top);
        canvas.drawPath(path, paint);
    }
}
