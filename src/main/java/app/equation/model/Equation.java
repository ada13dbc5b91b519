/*
 * Holds one equation record parsed from a JSON object: its text, an integer id and a map of
 * per-language details keyed by the JSON key names. The constructor reads "languages", "equation"
 * and "id" in that order, and turns each entry under "languages" into a nested Language built from
 * that entry's own object. Language reads five scalar fields directly and hands its raw
 * "categories" and "conditions" values to TextFormatter for conversion to a list and a string map.
 * A missing or mistyped key makes org.json throw JSONException, so no partly built object reaches
 * the caller.
 */
package app.equation.model;

import chemistry.search.TextFormatter;

import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Equation implements Serializable, Cloneable {

    public UnknownError failure;

    /*danh sach Language*/
    private HashMap<String, Language> languages;

    /*phuong trinh*/
    private String equation;

    /*id phuong trinh*/
    private int id;


    /**
     * Package-private, and called from ModelReader.parseEquations. Languages are parsed first, so
     * a malformed language entry aborts construction before the text and id are set.
     */
    Equation(JSONObject object) throws JSONException {
        setLanguages(parseLanguages(object.getJSONObject("languages")));
        setEquation(object.getString("equation"));
        setId(object.getInt("id"));
    }

    /**
     * One Language per key of the given object, stored under that key; an empty object gives an
     * empty map, not null. HashMap keeps no order, so the JSON key order is lost.
     */
    private static HashMap<String, Language> parseLanguages(JSONObject object) throws JSONException {
        HashMap<String, Language> map = new HashMap<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String name = iterator.next();
            map.put(name, new Language(object.getJSONObject(name)));
        }
        return map;
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes to the map show up in this
     * equation.
     */
    public HashMap<String, Language> getLanguages() {
        return languages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEquation(String equation) {
        this.equation = equation;
    }

    public void setLanguages(HashMap<String, Language> languages) {
        this.languages = languages;
    }

    public String getEquation() {
        return equation;
    }

    public int getId() {
        return id;
    }


    /**
     * Per-language details of one equation. equals and hashCode use the seven data fields (id,
     * process, other, equationId, phenomenon, categories, conditions) and ignore the two public
     * error fields, so two instances parsed from identical JSON compare equal.
     */
    public static class Language implements Serializable, Cloneable {

        public ExceptionInInitializerError initError;

        public ClassCircularityError circularityError;

        /*qua trinh*/
        private String process;

        /*khac*/
        private String other;

        /*id cua phuong trinh*/
        private String equationId;

        /*hien tuong*/
        private String phenomenon;

        /*danh sach cac nhom*/
        private ArrayList<String> categories;

        /*dieu kien*/
        private HashMap<String, String> conditions;

        /*id*/
        private int id;


        /**
         * getString and getInt throw JSONException when a key is absent or of the wrong type.
         * equationId is read as a string here, while Equation reads its own id as an int.
         */
        public Language(JSONObject object) throws JSONException {
            setProcess(object.getString("process"));
            setOther(object.getString("other"));
            setEquationId(object.getString("equationId"));
            setId(object.getInt("id"));
            setPhenomenon(object.getString("phenomenon"));
            setCategories(TextFormatter.toStringList(object.get("categories")));
            setConditions(TextFormatter.toStringMap(object.get("conditions")));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public void setCategories(ArrayList<String> categories) {
            this.categories = categories;
        }

        public void setConditions(HashMap<String, String> conditions) {
            this.conditions = conditions;
        }

        public String getProcess() {
            return process;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getOther() {
            return other;
        }

        public void setEquationId(String equationId) {
            this.equationId = equationId;
        }

        public String getEquationId() {
            return equationId;
        }

        public void setPhenomenon(String phenomenon) {
            this.phenomenon = phenomenon;
        }

        public String getPhenomenon() {
            return phenomenon;
        }

        /**
         * Null-safe comparison field by field: two nulls match, and a null against a non-null does
         * not. The getClass() test means an instance of a subclass is never equal to a plain
         * Language.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Language that = (Language) o;

            if (getId() != that.getId()) return false;
            if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null)
                return false;
            if (getOther() != null ? !getOther().equals(that.getOther()) : that.getOther() != null)
                return false;
            if (getEquationId() != null ? !getEquationId().equals(that.getEquationId()) : that.getEquationId() != null)
                return false;
            if (getPhenomenon() != null ? !getPhenomenon().equals(that.getPhenomenon()) : that.getPhenomenon() != null)
                return false;
            if (getCategories() != null ? !getCategories().equals(that.getCategories()) : that.getCategories() != null)
                return false;
            return getConditions() != null ? getConditions().equals(that.getConditions()) : that.getConditions() == null;

        }

        public ArrayList<String> getCategories() {
            return categories;
        }

        public HashMap<String, String> getConditions() {
            return conditions;
        }

        /**
         * Combines the same fields equals uses, each step multiplying by 31, with a null field
         * adding 0, so equal objects hash equally. Example: id 1 with every other field null gives
         * 1 * 31^6 = 887503681.
         */
        @Override
        public int hashCode() {
            int result = getId();
            result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
            result = 31 * result + (getOther() != null ? getOther().hashCode() : 0);
            result = 31 * result + (getEquationId() != null ? getEquationId().hashCode() : 0);
            result = 31 * result + (getPhenomenon() != null ? getPhenomenon().hashCode() : 0);
            result = 31 * result + (getCategories() != null ? getCategories().hashCode() : 0);
            result = 31 * result + (getConditions() != null ? getConditions().hashCode() : 0);
            return result;
        }

        /**
         * Prints the equationId field under the label equation_id.
         */
        @Override
        public String toString() {
            return "Language{" +
                    "id=" + id +
                    ", process='" + process + '\'' +
                    ", other='" + other + '\'' +
                    ", equation_id='" + equationId + '\'' +
                    ", phenomenon='" + phenomenon + '\'' +
                    ", categories=" + categories +
                    ", conditions=" + conditions +
                    '}';
        }
    }

    protected DataOutputStream openStream() {
        return null;
    }

    public StringBuffer buildText() {
        return null;
    }

    /**
     * Prints only the equation text, with no id or language data.
     */
    @Override
    public String toString() {
        return equation;
    }
}
