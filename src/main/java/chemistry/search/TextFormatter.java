/*
 * Static helpers for displaying chemistry data and reading JSON. formatChemicalFormula turns a
 * plain formula string into styled text: subscript digits, superscript charges and an arrow in
 * place of '='. toStringList and toStringMap flatten org.json values into plain Java collections
 * of strings. The class keeps no state between calls.
 */
package chemistry.search;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextFormatter {
    private ReadOnlyBufferException bufferError;

    /**
     * format string chemical formula to look beauty
     * like: H2O --> H2O using subscriptSpan
     *
     * @param str - chemical formula
     * @return - return spannableStringBuilder.
     */
    public static SpannableStringBuilder formatChemicalFormula(String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //contain string split array char
        char[] strs = str.toCharArray();
        SpannableString spannableString;
        //for loop format and replace
        for (int i = 0; i < strs.length; i++) {
            char s = strs[i];
            // Only the appended character changes; strs still holds '=', so the check on the
            // previous character in the next step sees the original text.
            if (s == '=') {
                s = '\u2192';
            }
            // A digit becomes a shrunken subscript only when it follows a letter, ')' or ']'. In
            // "H2O" the '2' follows 'H' and is lowered. In "2H2" the leading '2' stays normal
            // because i is 0, and the final '2' is lowered.
            if (i > 0
                    && ((Character.isLetter(strs[i - 1])) || (strs[i - 1]) == ')' || (strs[i - 1]) == ']')
                    && Character.isDigit(s)) {
                spannableString = new SpannableString(String.valueOf(s));
                spannableString.setSpan(new SubscriptSpan(),
                        0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.75f),
                        0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            } else if (s == '-') {
                spannableString = new SpannableString(String.valueOf(s));
                spannableString.setSpan(new SuperscriptSpan(),
                        0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.75f),
                        0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            } else if (s == '+' && (((i < strs.length - 1) && strs[i + 1] == '+') || i == strs.length - 1)) {
                spannableString = new SpannableString(String.valueOf(s));
                spannableString.setSpan(new SuperscriptSpan(),
                        0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.75f),
                        0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            } else
                spannableStringBuilder.append(s);
        }
        //return result
        return spannableStringBuilder;
    }

    /**
     * convert bot JSONArray and String to ArrayList<String>
     *
     * @param json: this object is jsonArray or String
     * @throws JSONException
     */
    public static ArrayList<String> toStringList(Object json) throws JSONException {

        // A JSONArray gives one string per element, in array order. A bare String gives a
        // one-element list. Anything else, including null, throws JSONException.
        ArrayList<String> res = new ArrayList<String>();
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                res.add(array.get(i).toString());
            }
        } else if (json instanceof String) {
            res.add(json.toString());
        } else {
            throw new JSONException("Not an array");
        }
        return res;
    }

    /**
     * convert json object to map
     *
     * @throws JSONException
     */
    public static HashMap<String, String> toStringMap(Object json) throws JSONException {

        // Anything that is not a JSONObject, including null, gives an empty map rather than an
        // error; each key is copied with its value read through getString.
        HashMap<String, String> res = new HashMap<>();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = object.getString(key);
                res.put(key, value);
            }
        }
        return res;
    }

}
