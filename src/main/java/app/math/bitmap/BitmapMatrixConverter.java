/*
 * An enum with no constants, used only as a static holder. fromBitmap builds a Symja matrix with
 * one row per pixel row, and each entry is the color vector ColorFormat derives from that pixel. A
 * static block fills a table of the rationals 0/1 through 255/1.
 */
package app.math.bitmap;

import android.graphics.Bitmap;

import org.matheclipse.core.tensor.img.ColorFormat;
import org.matheclipse.core.eval.util.BiIntFunction;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * A helper class that loads a Bitmap and outputs its pixels as a Matrix.
 */
public enum BitmapMatrixConverter {
    ;

    public static IAST fromBitmap(final Bitmap bitmap) {
        return F.matrix(new BiIntFunction<IExpr>() {
            @Override
            public IExpr apply(int i, int j) {
                // getPixel takes (x, y), which is (column, row), so j comes before i. A bitmap 3
                // wide and 2 tall gives a 2x3 matrix, where entry (1, 2) comes from pixel x=2,
                // y=1.
                return ColorFormat.toVector(bitmap.getPixel(j, i));
            }
        }, bitmap.getHeight(), bitmap.getWidth());
    }


    private static final IExpr[] cache;

    static {
        // Indexes 0 to 255 hold i/1, filled once when the class initializes.
        cache = new IExpr[256];
        for (int i = 0; i < 256; i++) {
            cache[i] = F.QQ(i, 1L);
        }
    }
}
