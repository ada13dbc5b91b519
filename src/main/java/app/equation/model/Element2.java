package app.equation.model;

import chemistry.search.TextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chemical element read from one value of the "atomic" object of the chemistry data file:
 * <pre>
 * {"symbol": "Fe", "name": {"en": "Iron", "vi": "Sắt"},
 *  "mass": "55.845 g/mol", "weight": "7.874 g/cm³",
 *  "boilingTemperature": "2862 °C", "meltingTemperature": "1538 °C",
 *  "electronegativity": "1.83", "ionPower": "+2, +3",
 *  "display": {"en": {"color": "silvery grey", "status": "solid"}, "vi": {...}},
 *  "reactants": ["1", "3"], "products": [], "searchable": true}
 * </pre>
 * "symbol" and "name" (with an "en" entry) are required; every other key may be left out, and a
 * text left out reads as "". The ids in "reactants" and "products" are the "id"s of the equations
 * that have the element on that side.
 */
public class Element2 {
    /** Language of the names and display texts used when the device language has none. */
    private static final String BASE_LANGUAGE = "en";

    private final String symbol;
    private final HashMap<String, String> names;
    private final String mass;
    private final String weight;
    private final String boilingTemperature;
    private final String meltingTemperature;
    private final String electronegativity;
    private final String ionPower;
    private final HashMap<String, DisplayInfo> displayInfoMap = new HashMap<>();
    private final ArrayList<String> reactants;
    private final ArrayList<String> products;
    private final boolean searchable;

    /**
     * Reads the element from its JSON object.
     *
     * @param object one value of the "atomic" object
     * @throws JSONException if "symbol" or the English name is missing, or a value has the wrong
     *                       type
     */
    Element2(JSONObject object) throws JSONException {
        symbol = object.getString("symbol");
        JSONObject nameObject = object.getJSONObject("name");
        nameObject.getString(BASE_LANGUAGE);
        names = TextFormatter.toStringMap(nameObject);
        mass = object.optString("mass");
        weight = object.optString("weight");
        boilingTemperature = object.optString("boilingTemperature");
        meltingTemperature = object.optString("meltingTemperature");
        electronegativity = object.optString("electronegativity");
        ionPower = object.optString("ionPower");
        JSONObject display = object.optJSONObject("display");
        if (display != null) {
            Iterator<String> languages = display.keys();
            while (languages.hasNext()) {
                String language = languages.next();
                displayInfoMap.put(language, new DisplayInfo(display.getJSONObject(language)));
            }
        }
        // The language-neutral key (Locale.ROOT's language, "") holds the English texts, so a
        // lookup under it always finds an entry.
        DisplayInfo base = displayInfoMap.get(BASE_LANGUAGE);
        displayInfoMap.put("", base != null ? base : new DisplayInfo(new JSONObject()));
        reactants = object.has("reactants")
                ? TextFormatter.toStringList(object.get("reactants")) : new ArrayList<String>();
        products = object.has("products")
                ? TextFormatter.toStringList(object.get("products")) : new ArrayList<String>();
        searchable = object.optBoolean("searchable", true);
    }

    /** The element's symbol, such as "Fe". */
    public String getSymbol() {
        return symbol;
    }

    /** The English name. */
    public String getName() {
        return names.get(BASE_LANGUAGE);
    }

    /** The name in the device's language, or the English name when the file has none. */
    public String getLocalizedName() {
        String name = names.get(Locale.getDefault().getLanguage());
        return name != null ? name : getName();
    }

    /** Atomic mass, with its unit; "" when unknown. */
    public String getMass() {
        return mass;
    }

    /** Specific weight (density), with its unit; "" when unknown. */
    public String getWeight() {
        return weight;
    }

    /** Boiling point, with its unit; "" when unknown. */
    public String getBoilingTemperature() {
        return boilingTemperature;
    }

    /** Melting point, with its unit; "" when unknown. */
    public String getMeltingTemperature() {
        return meltingTemperature;
    }

    /** Electronegativity (Pauling scale); "" when unknown. */
    public String getElectronegativity() {
        return electronegativity;
    }

    /** The charges of the element's usual ions, such as "+2, +3"; "" when unknown. */
    public String getIonPower() {
        return ionPower;
    }

    /**
     * Colour and state texts by language code; the key "" holds the English entry (or empty
     * texts when the file has none).
     */
    public HashMap<String, DisplayInfo> getDisplayInfoMap() {
        return displayInfoMap;
    }

    /** Ids of the equations that have the element among their reactants. */
    public ArrayList<String> getReactants() {
        return reactants;
    }

    /** Ids of the equations that have the element among their products. */
    public ArrayList<String> getProducts() {
        return products;
    }

    /** Whether a search by symbol may list the element. */
    public boolean isSearchable() {
        return searchable;
    }

    /**
     * The element's colour and state of matter in one language; a text left out reads as "".
     */
    public static class DisplayInfo {
        private final String color;
        private final String status;

        /**
         * Reads the texts from one language's object.
         *
         * @param object an object with the optional keys "color" and "status"
         */
        DisplayInfo(JSONObject object) {
            color = object.optString("color");
            status = object.optString("status");
        }

        /** The colour, such as "silvery grey". */
        public String getColor() {
            return color;
        }

        /** The state of matter at room temperature, such as "solid". */
        public String getStatus() {
            return status;
        }
    }
}
