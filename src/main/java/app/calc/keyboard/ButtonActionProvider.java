/*
 * Supplies button captions: a fixed resource string for the clear key, and for the five
 * configurable keys the command name the user stored in settings, rendered from HTML.
 * FunctionKeyMapper matches that same stored value to choose the command, so a key's caption and
 * its action come from one preference.
 */
package app.calc.keyboard;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import app.settings2.AppSettings;
import app.theme.HtmlUtils;

class ButtonActionProvider implements KeyLabelSource {

    private Context context;
    private AppSettings resources;

    public ButtonActionProvider(Context context) {
        this.resources = new AppSettings(context);
        this.context = context;
    }

    @Override
    public ButtonLabel labelFor(int id) {

        ButtonLabel output = null;

        // Ids not listed here, btn_s_to_d among them, leave output null, so callers must cope with
        // a missing label.
        switch (id) {
            case R.id.btn_clear:
                output = new ButtonLabel(R.string.keyboard_action_clear, false);
                break;
            case R.id.btn_m_plus:
                // The stored names may contain HTML markup, so they are converted to styled text
                // before they become the label.
                output = new ButtonLabel(HtmlUtils.fromHtmlCompat(resources.getStringByResId(R.string.pref_key_simple_keyboard_mplus_button, "")), false);
                break;
            case R.id.btn_m_minus:
                output = new ButtonLabel(HtmlUtils.fromHtmlCompat(resources.getStringByResId(R.string.pref_key_simple_keyboard_mminus_button, "")), false);
                break;
            case R.id.btn_fact:
                output = new ButtonLabel(HtmlUtils.fromHtmlCompat(resources.getStringByResId(R.string.pref_key_simple_keyboard_fact_button, "")), false);
                break;
            case R.id.btn_m_clear:
                output = new ButtonLabel(HtmlUtils.fromHtmlCompat(resources.getStringByResId(R.string.pref_key_simple_keyboard_mc_button, "")), false);
                break;
            case R.id.btn_m_recall:
                output = new ButtonLabel(HtmlUtils.fromHtmlCompat(resources.getStringByResId(R.string.pref_key_simple_keyboard_mr_button, "")), false);
                break;
        }

        return output;
    }
}
