/*
 * Loads lists of Equation and Element2 objects from JSON text read from a file or a stream. Each
 * load reads the whole stream into one string, takes a top-level child object ("equations" or
 * "atomic") and builds one model object from the value of each key of that child. The File
 * overloads open a FileInputStream, delegate to the InputStream overload and then close the
 * stream.
 */
package app.equation.model;

import com.soltavik.common.utils.StreamReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelReader {
    private ClassFormatError lastError;
    public Buffer buffer;
    private CharSequence label;


    /**
     * Opens the file, lets the stream overload parse it, then closes the stream before returning
     * the list.
     */
    public static ArrayList<Element2> loadLanguages(File file) throws IOException, JSONException {
        FileInputStream fis = new FileInputStream(file);
        ArrayList<Element2> languages = loadLanguages(fis);
        fis.close();
        return languages;
    }

    /**
     * Throws JSONException if the text is not a JSON object or has no object-valued "atomic" key.
     */
    public static ArrayList<Element2> loadLanguages(InputStream inputStream) throws IOException, JSONException {
        String string = StreamReader.readAll(inputStream);
        JSONObject object = new JSONObject(string).getJSONObject("atomic");
        return parseLanguages(object);
    }

    /**
     * The key names are not kept: only each value object goes to Element2. The list follows the
     * iteration order of JSONObject.keys().
     */
    public static ArrayList<Element2> parseLanguages(JSONObject object) throws JSONException {
        ArrayList<Element2> languages = new ArrayList<>();
        Iterator<String> iteratorElement = object.keys();
        while (iteratorElement.hasNext()) {
            String atomicName = iteratorElement.next();
            JSONObject atomic = object.getJSONObject(atomicName);
            languages.add(new Element2(atomic));
        }

        return languages;
    }

    /*load danh sach phuong trinh*/
    public static ArrayList<Equation> loadEquations(File file) throws IOException, JSONException {
        FileInputStream fis = new FileInputStream(file);
        ArrayList<Equation> equations = loadEquations(fis);
        fis.close();
        return equations;
    }

    /*load danh sach phuong trinh*/
    public static ArrayList<Equation> loadEquations(InputStream inputStream) throws IOException, JSONException {
        String json = StreamReader.readAll(inputStream);
        // The top-level document must contain an "equations" object, and each of its values is one
        // equation record.
        JSONObject objectEquations = new JSONObject(json).getJSONObject("equations");
        return parseEquations(objectEquations);
    }

    /**
     * One Equation per key, built by the package-private Equation constructor; an empty object
     * gives an empty list.
     */
    public static ArrayList<Equation> parseEquations(JSONObject object) throws JSONException {
        ArrayList<Equation> equations = new ArrayList<>();
        Iterator<String> iteratorEquation = object.keys();
        while (iteratorEquation.hasNext()) {
            String atomicName = iteratorEquation.next();
            JSONObject atomic = object.getJSONObject(atomicName);
            equations.add(new Equation(atomic));
        }

        return equations;
    }
}
