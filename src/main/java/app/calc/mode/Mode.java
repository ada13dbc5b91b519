/*
 * Serializable contract for a calculator mode: a lookup key, an extra int, and a localized title
 * and description.
 */
package app.calc.mode;

import android.content.Context;

import java.io.Serializable;

public interface Mode extends Serializable {

    String getKey();

    int getExtra();

    CharSequence getDescription(Context context);

    CharSequence getTitle(Context context);
}
