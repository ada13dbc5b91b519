package app.engine.parser.layout.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.calc.parser.NodeFactory;
import app.math.layout.view.BoxAdjuster;
import app.math.layout.view.LayoutBox;
import app.math.layout.view.LayoutElement;
import app.math.matrix.Row;
import app.math.parse.TermParser;
import app.render.style.SymbolMetrics;
import calc.token.TokenType;

import java.util.ArrayList;

/**
 * Digits with a bar over them: the repeating part of a decimal, or a mean such as x-bar. The row
 * holds it as B_REPEAT_DECIMAL_OPEN, the digits and B_REPEAT_DECIMAL_CLOSE.
 */
public class RepeatDecimalView extends LayoutBox {
    /**
     * The box under the bar; its top padding holds the bar.
     */
    private final LayoutBox digits;

    private RepeatDecimalView(SymbolMetrics metrics, LayoutElement open, LayoutBox digits, LayoutElement close) {
        super(metrics);
        this.digits = digits;
        digits.setLayoutAdjuster(new BoxAdjuster() {
            @Override
            public void adjust(LayoutElement element) {
                SymbolMetrics m = element.getMetrics();
                int level = element.getSizeLevel();
                int top = m.getSizeAtDepth(SymbolMetrics.SizeKey.VERT_TERM_PADDING, level)
                        + m.getStrokeWidthAt(level);
                element.setPadding(element.getPaddingLeft(), top, element.getPaddingRight(),
                        element.getPaddingBottom());
            }
        });
        addChild(open);
        addChild(digits);
        if (close != null) {
            addChild(close);
        }
    }

    /**
     * Builds the barred digits whose B_REPEAT_DECIMAL_OPEN token is at {@code index} and adds them
     * to {@code itemArray}.
     *
     * @return the index of the last token used
     */
    public static int parseRepeatDecimal(SymbolMetrics metrics, Row row, ArrayList<LayoutElement> itemArray,
                                         int index) {
        Row group = TermParser.extractGroup(row, index, TokenType.B_REPEAT_DECIMAL_OPEN,
                TokenType.B_REPEAT_DECIMAL_CLOSE);
        itemArray.add(new RepeatDecimalView(
                metrics,
                NodeFactory.createNode(metrics, group.get(0)),
                GroupReader.box(metrics, GroupReader.interior(group)),
                GroupReader.closeBox(metrics, group)));
        return index + group.size() - 1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = metrics.getPaints().getPaint(SymbolMetrics.PaintMode.NORMAL);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(metrics.getStrokeWidthAt(getSizeLevel()));
        float left = getPaddingLeft() + digits.getX() + digits.getPaddingLeft();
        float right = left + digits.getContentWidth();
        float y = getPaddingTop() + digits.getY() + paint.getStrokeWidth() / 2f;
        canvas.drawLine(left, y, right, y, paint);
    }
}
