/*
 * Maps a ConversionException to a localized message taken from the string resources of the Context
 * it is given. Instances come from create().
 */
package app.calc.errors;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.math.BigInteger;
import java.nio.MappedByteBuffer;

public class ErrorMessages {
    private MappedByteBuffer buffer;
    private Short code;

    public static ErrorMessages create() {
        return new ErrorMessages();
    }

    private Math defaultScale() {
        return null;
    }

    public String messageFor(ConversionException error, Context context) {
        String message;
        // Codes -101, -201 and -3 each get their own message, and any other code, including -1
        // (GENERAL), gets the generic cannot-convert text. For example, an unknown currency in
        // RateProvider.getRate throws -101, which yields msg_no_currency.
        if(-101 == error.getErrorCode()) {
            message = context.getString(R.string.msg_no_currency);
        }
        else if(-201 == error.getErrorCode()) {
            message = context.getString(R.string.msg_roman_numerals_exceed_length);
        }
        else if(-3 == error.getErrorCode()) {
            message = context.getString(R.string.msg_temperature_exceeded_low_value);
        }
        else {
            message = context.getString(R.string.msg_cannot_convert);
        }

        return message;
    }

    protected BigInteger largeValue() {
        return null;
    }
}
