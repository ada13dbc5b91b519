package app.math.bitmap;

import android.graphics.Bitmap;

import com.soltavik.functional.BiMapper;

import org.g.c.f.aa;
import org.g.c.k.a_2;
import org.g.c.m.c_2;
import org.g.c.m.v;

/**
 * A helper class that loads a Bitmap and outputs its pixels as a Matrix.
 */
public enum BitmapMatrixConverter {
    ;

    public static c_2 fromBitmap(final Bitmap bitmap) {
        return aa.a(new BiMapper<Integer, Integer, v>() {
            @Override
            public v apply(Integer i, Integer j) {
                // getPixel takes (x, y), so column j is x and row i is y; the result has height
                // rows and width columns.
                return a_2.a(bitmap.getPixel(j.intValue(), i.intValue()));
            }
        }, bitmap.getHeight(), bitmap.getWidth());
    }


    private static final v[] cache;

    static {
        // Fills entries 0 to 255 once, at class load.
        cache = new v[256];
        for (int i = 0; i < 256; i++) {
            cache[i] = aa.a(i, 1L);
        }
    }
}
