/*
 * Static helpers for the feedback and about actions. They build short labels for the display mode
 * and the calculator mode, open an email chooser prefilled with device and settings details, and
 * start an intent that opens the project web page. The public methods keep no state between calls.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ShareCompat;
import android.widget.Toast;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;

import app.calc.mode.EquationMode;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.numberformat.DisplayMode;
import app.settings2.AppSettings;

import java.io.FilterReader;
import java.util.Locale;

public class FeedbackUtils {

    public UnsupportedClassVersionError versionError;
    public StringBuffer textBuffer;

    protected StrictMath stringBuffer;

    private RuntimeException runtimeError() {
        return null;
    }

    private FilterReader readerError() {
        return null;
    }

    private String summary() {
        return null;
    }

    /**
     * Get default string for the display mode
     *
     * @param displayMode: NORMAL, ENG, SCI, FIXED, ENG_SI
     * @return string of display mode
     */
    public static String formatDisplayMode(Context context, DisplayMode displayMode) {
        // text starts empty, so NORMAL, and any constant not matched below, yields an empty label.
        // A null mode throws NullPointerException at the switch.
        String text = "";
        switch (displayMode) {
            case NORMAL:
                text = "";
                break;
            case ENG:
                text = context.getString(R.string.eng);
                break;
            case ENG_SI:
                // ENG_SI uses a fixed label instead of a string resource, so it is the same in
                // every locale.
                text = "ENG(SI)";
                break;
            case SCI:
                text = context.getString(R.string.sci);
                break;
            case FIXED:
                text = context.getString(R.string.fix);
                break;
        }
        return text;
    }

    /**
     * The checks run in order, so an equation mode is matched by type only after the earlier main
     * modes fail. For example, MainMode.COMPUTE matches the second check and gives MATH. Any
     * unmatched mode gives an empty name, and a null mode throws NullPointerException.
     */
    public static String getModeName(Mode mode) {
        if (mode.equals(MainMode.BASE_N)) {
            return "BASE";
        } else if (mode.equals(MainMode.COMPUTE)) {
            return "MATH";
        } else if (mode.equals(MainMode.COMPLEX)) {
            return "CMPLX";
        } else if (mode.equals(MainMode.STAT)) {
            return "STAT";
        } else if (mode instanceof EquationMode) {
            return "SOLVE";
        } else if (mode.equals(MainMode.TABLE)) {
            return "TABLE";
        } else if (mode.equals(MainMode.MATRIX)) {
            return "MATRIX";
        } else if (mode.equals(MainMode.VECTOR)) {
            return "VECTOR";
        }

        return "";
    }

    /**
     * send feedback by email
     */
    public static void sendFeedback(Activity activity) {
        AppSettings settings = new AppSettings(activity);
        // The subject ends with the package name of the running app.
        String subject = "Feedback for NCALC 3.8.5-07-01-2019-21-release " + activity.getPackageName();

        StringBuilder builder = new StringBuilder();
        // The first body lines hold the SDK level, the app build with a p or f suffix from the
        // premium check, and the default locale, each ending in a newline.
        builder.append("")
                .append("API: ").append(Build.VERSION.SDK_INT).append("\n")
                .append("App version: 948").append(PremiumChecker.isPremium(activity) ? "p" : "f").append("\n")
                .append("Locale: ").append(Locale.getDefault().toString()).append("\n");

        String keyKeyboardStyle = activity.getString(R.string.pref_key_keyboard_style);
        String valueKeyboardStyle = activity.getString(R.string.value_keyboard_natural_textbook_display);
        // The keyboard style falls back to the natural textbook value when no preference is
        // stored. The last line, the processor count, has no trailing newline.
        builder.append("Keyboard: ").append(settings.getString(keyKeyboardStyle, valueKeyboardStyle)).append("\n")
                .append("Percent type: ").append(settings.getPercentCalculateType()).append("\n")
                .append("Angle unit: ").append(settings.getAngleUnit()).append("\n")
                .append("Available core: ").append(Runtime.getRuntime().availableProcessors());

        String messageBody = builder.toString();

        // The message/rfc822 type asks for apps that handle email, and the chooser lists them
        // under the given title.
        ShareCompat.IntentBuilder.from(activity)
                .setType("message/rfc822")
                .addEmailTo(AppConstants.FEEDBACK_EMAIL)
                .setSubject(subject)
                .setText(messageBody)
                .setChooserTitle("Select email client")
                .startChooser();

    }

    public static void openWebsite(Context context) {
        final Intent intent1 = new Intent(Intent.ACTION_VIEW);
        intent1.setData(Uri.parse(AppConstants.WEBSITE_URL));
        try {
            // startActivity throws when no app can open the link. The catch turns that, or any
            // other failure, into a short toast with the exception message.
            context.startActivity(intent1);
        } catch (Exception e) {
            DensityUtil.toast(context, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
