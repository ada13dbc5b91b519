/*
 * Renders the formula shown in a display view into a PNG and returns a content URI for it. export
 * reads three theme drawables, combines their paddings, sizes a bitmap to hold the formula plus
 * that padding and the view's own padding, paints the drawables and then the formula, writes the
 * image through PngExporter and asks FileProvider for a URI. Any failure comes out as
 * ExportException.
 */
package app.export;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import app.math.layout.view.ChildBox;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.DisplayOutputView;

import java.io.File;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class ImageExporter implements Exporter<DisplayOutputView, Uri> {
    public ByteBuffer pixelBuffer;

    protected DoubleBuffer valueBuffer;

    public Double scale;

    protected IntBuffer pixels() {
        return null;
    }

    private void unionBounds(Rect union, Rect addition) {
        // Each side keeps the larger of the two insets, so the result covers the widest drawable
        // padding on every side.
        union.left = Math.max(union.left, addition.left);
        union.right = Math.max(union.right, addition.right);
        union.top = Math.max(union.top, addition.top);
        union.bottom = Math.max(union.bottom, addition.bottom);
    }

    private BigInteger bigSize() {
        return null;
    }

    @Override
    public Uri export(DisplayOutputView input) throws ExportException {
        try {
            Rect padding = new Rect(0, 0, 0, 0);
            ChildBox formula = input.getFormulaView();
            // With no formula there is nothing to draw, so export stops before touching the theme.
            if (formula == null)
                throw new ExportException("Empty input");

            Context context = input.getContext();
            TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{
                    R.attr.mainBackground,
                    R.attr.screenBackground,
                    R.attr.screenForeground
            });
            // -1 marks an attribute the theme does not set, and that drawable is then skipped.
            int mainBackgroundId = a.getResourceId(0, -1);

            // Kept in attribute order, which is also paint order, so later drawables are painted
            // on top.
            List<Drawable> backgrounds = new ArrayList<>();

            if (mainBackgroundId != -1) {
                Drawable background = ContextCompat.getDrawable(context, mainBackgroundId);
                if (background != null) {
                    backgrounds.add(background);
                    Rect r = new Rect();
                    background.getPadding(r);
                    unionBounds(padding, r);
                }
            }

            int screenBackgroundId = a.getResourceId(1, -1);
            if (screenBackgroundId != -1) {
                Drawable background = ContextCompat.getDrawable(context, screenBackgroundId);
                if (background != null) {
                    backgrounds.add(background);
                    Rect r = new Rect();
                    background.getPadding(r);
                    unionBounds(padding, r);
                }
            }

            int screenForegroundId = a.getResourceId(2, -1);
            if (screenForegroundId != -1) {
                Drawable background = ContextCompat.getDrawable(context, screenForegroundId);
                if (background != null) {
                    backgrounds.add(background);
                    Rect r = new Rect();
                    background.getPadding(r);
                    unionBounds(padding, r);
                }
            }

            // Recycled once all three ids are read; indexes 0 to 2 follow the order of the
            // attribute array.
            a.recycle();

            // Example: box width 200, combined padding 12 left and 12 right, and view padding 8 on
            // each side give w = 240.
            int w = formula.getBoxWidth() + padding.left + padding.right + input.getPaddingLeft() + input.getPaddingRight();
            int h = formula.getBoxHeight() + padding.top + padding.bottom + input.getPaddingTop() + input.getPaddingBottom();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            for (Drawable d : backgrounds) {
                // Every drawable is stretched over the whole bitmap.
                d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                d.draw(canvas);
            }

            canvas.save();
            // Moves the origin past both paddings so the formula draws inside them; restore then
            // undoes the shift.
            canvas.translate(padding.left + input.getPaddingLeft(), padding.top + input.getPaddingTop());
            formula.drawBox(canvas);
            canvas.restore();

            File path = new File(context.getFilesDir(), "images");
            // Fixed file name, so each export overwrites the previous image.
            File temp = new File(path, "tmp.png");

            boolean written = new PngExporter().writeBitmap(temp, bitmap);
            // Freed straight after writing, because only the file is needed from here on.
            bitmap.recycle();

            if (!written)
                throw new ExportException("Can not write to file");

            // The authority is the package name plus .fileprovider, which must match the provider
            // the app declares.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", temp);
        } catch (Exception e) {
            // Wraps every exception, including the ExportException thrown above, into a new one
            // that carries only the message.
            throw new ExportException(e.getMessage());
        }
    }
}
