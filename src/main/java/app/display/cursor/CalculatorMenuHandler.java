/*
 * Turns clicks in the display's popup menu into actions on the expression the display holds at
 * that moment. An action can share it as plain text, copy it to the clipboard as plain text,
 * MathML or LaTeX, share a PNG rendering, paste through a broadcast, or open it in the program
 * editor. Export and editor failures are caught and shown as a short toast with the exception's
 * message. Handled item ids return true and any other id returns false.
 */
package app.display.cursor;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import app.calc.format.ExpressionFormatter;
import app.clipboard.ExpressionClipboardManager;
import app.export.ExportException;
import app.export.Exporter;
import app.export.ImageExporter;
import app.export.LatexExporter;
import app.export.MathMlExporter;
import app.export.PlainTextExporter;
import app.math.matrix.Row;

import com.soltavik.common.utils.DensityUtil;
import com.soltavik.common.utils.DialogHelper;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.programming.ProgrammingActivity;
import com.solriria.calc.casio.retro.view.display.DisplayOutputView;

import java.io.CharArrayReader;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.FloatBuffer;

public class CalculatorMenuHandler implements PopupMenu.OnMenuItemClickListener {
    private PrintWriter printWriter;


    /**
     * Gives every action both the expression and the Context used for toasts, intents and
     * broadcasts.
     */
    private final DisplayOutputView display;


    public CalculatorMenuHandler(DisplayOutputView display) {
        this.display = display;
    }

    /**
     * Formats the Row to text before launching, and catches any exception from either step, so a
     * failure here never escapes into menu dispatch.
     */
    private void openInProgramEditor(Row expression) {
        try {
            ProgrammingActivity.launch(ExpressionFormatter.format(expression), display.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            DensityUtil.toast(display.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * When sharing, the text goes to the share sheet. Otherwise the clipboard manager gets both
     * the Row and its exported string, followed by a "copied" toast. Only ExportException is
     * caught, so other runtime exceptions propagate to the caller.
     */
    private void exportText(Exporter<Row, String> exporter, Row input, boolean manageForSharing) {
        try {
            String export = exporter.export(input);
            if (manageForSharing) {
                DialogHelper.shareText(display.getContext(), export);
            } else {
                ExpressionClipboardManager.getInstance().setClipboard(display.getContext(),
                        input, export);
                DensityUtil.toast(display.getContext(), R.string.copied, Toast.LENGTH_SHORT);
            }
        } catch (ExportException e) {
            e.printStackTrace();
            DensityUtil.toast(display.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * The exporter renders the view into a content Uri, which is then offered through a chooser as
     * a PNG stream.
     */
    private void exportImage(ImageExporter exporter, DisplayOutputView view) {
        try {
            Uri uri = exporter.export(view);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant, the app picked in the chooser could not open the Uri it
            // receives.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            view.getContext().startActivity(Intent.createChooser(shareIntent, view.getContext().getString(R.string.message_share_image)));
        } catch (ExportException e) {
            e.printStackTrace();
            DensityUtil.toast(view.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Never touches the clipboard itself: a broadcast with this custom action is sent, and only
     * receivers registered for that action do the paste.
     */
    private void pasteFromClipboard() {
        Intent intent = new Intent();
        intent.setAction("casio.calculator.keyboards.ACTION_PASTE");
        display.getContext().sendBroadcast(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // action_share and action_export_plain_text both use PlainTextExporter and differ only in
        // the sharing flag.
        switch (item.getItemId()) {
            case R.id.action_share:
                exportText(new PlainTextExporter(), display.getExpression(), true);
                return true;
            case R.id.action_export_to_image:
                exportImage(new ImageExporter(), display);
                return true;
            case R.id.action_export_plain_text:
                exportText(new PlainTextExporter(), display.getExpression(), false);
                return true;
            case R.id.action_export_mathml:
                exportText(new MathMlExporter(), display.getExpression(), false);
                return true;
            case R.id.action_export_latex:
                exportText(new LatexExporter(), display.getExpression(), false);
                return true;
            case R.id.action_paste: {
                pasteFromClipboard();
                return true;
            }
            case R.id.action_open_in_program_editor: {
                openInProgramEditor(display.getExpression());
                return true;
            }
        }
        return false;
    }

    protected FloatBuffer getBuffer() {
        return null;
    }

    private BigDecimal getValue() {
        return null;
    }

    public CharArrayReader getReader() {
        return null;
    }

    private Error getError() {
        return null;
    }
}
