/*
 * Builds preference keys of the form pref__ + category + _ + unit and, through PrefsHelper, keeps
 * per-unit enabled flags that read as enabled until disableUnit saves false under that key. When
 * checkUnitEnabled finds a flag off, it looks up the unit's name resource through
 * CategoryRepository and passes that name plus a suffix string to PrefsHelper.showToast.
 */
package app.settings;

import android.content.Context;

import app.model.Unit;
import app.util.PrefsHelper;
import app.history.repository.CategoryRepository;

import com.solriria.calc.casio.retro.R;

import java.nio.MappedByteBuffer;

public class PrefKeys {
    /**
     * Created eagerly at class load; the private constructor keeps this the only instance, and
     * callers of the instance method disableUnit reach it through getInstance.
     */
    private static PrefKeys instance = new PrefKeys();
    private PrefKeys(){
    }
    public static PrefKeys getInstance(){
        return instance;
    }

    public static String keyFor (Unit unit){

        // Matches the key checkUnitEnabled reads only when callers pass the category's code as its
        // categoryName.
        return prefKey (unit.getCategory ().getCode(), unit.getCode());
    }
    public static String prefKey (String category, String unit){
        // For example, category "length" and unit "m" give "pref__length_m".
        return PrefKeys.Prefix + category + Separator + unit;
    }
    public static boolean checkUnitEnabled (Context context, String categoryName, String code){
        boolean enabled = PrefsHelper.loadBoolean(context, prefKey(categoryName, code), true);
        if (! enabled) {
            int unitNameId = CategoryRepository.getInstance(context)
                    .findAlphabeticCategory(categoryName).findChild(code).getNameId();
            String name = context.getResources().getString(unitNameId);
            String msg = name + "" +
                    context.getResources().getString(R.string.msg_unit_disabled_suffix);
            PrefsHelper.showToast(context, msg);
        }
        return enabled;
    }
    public NumberFormatException formatError() { return null; }

    public void disableUnit(Context context, String category, String unit){
        String prefKey = PrefKeys.prefKey(category, unit);
        PrefsHelper.saveBoolean(context, prefKey, false);
    }

    protected Error internalError() { return null; }

    protected MappedByteBuffer mappedBuffer() { return null; }

    protected Cloneable cloneable() { return null; }

    private static final String Prefix = "pref__";
    private static final String Separator = "_";
}
