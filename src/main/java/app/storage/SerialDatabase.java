/*
 * Saves and restores the calculator's variables with Java serialization, one file per value under
 * the app's internal "vars" directory. saveAll writes single variables, then matrices A to Ans,
 * then vectors A to Ans, then the two statistic tables. restoreAll reads them back in the same
 * order and copies them into the shared objects through setAssociativity or setValue. Read
 * failures become Row.empty() for single variables and null for matrices. Write failures are only
 * logged in debug builds.
 */
package app.storage;

import android.content.Context;

import app.matrix.model.MatrixConstants;
import calc.stat.token.StatTokenFactory;
import app.calc.value.VectorVariables;
import draviren.symbols.Variables;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;

public class SerialDatabase {
    private static final String TAG = "JavaSerialDatabase";

    // matrix
    private static final String MAT_A_FILE = "mat_a.ncalc";
    private static final String MAT_B_FILE = "mat_b.ncalc";
    private static final String MAT_C_FILE = "mat_c.ncalc";
    private static final String MAT_D_FILE = "mat_d.ncalc";
    private static final String MAT_ANS_FILE = "mat_ans.ncalc";

    // vector
    private static final String VEC_A_FILE = "vec_a.ncalc";
    private static final String VEC_B_FILE = "vec_b.ncalc";
    private static final String VEC_C_FILE = "vec_c.ncalc";
    private static final String VEC_D_FILE = "vec_d.class";
    private static final String VEC_ANS_FILE = "vec_ans.ncalc";

    // statistic
    private static final String STAT_1_FILE = "stat_1.class";
    private static final String STAT_2_FILE = "stat_2.class";


    private static final String CLASS_SUFFIX = ".class";
    /**
     * Resolved against getFilesDir() in fileFor, so files land in <files>/vars/<name>.
     */
    private static final String VARS_DIR = "vars" + File.separator;
    private static final String VAR_PREFIX = "var_";
    private final Context context;

    public SerialDatabase(Context context) {
        this.context = context;
    }

    /**
     * The type parameter is only used for inference; the cast is unchecked, so a wrong stored
     * class surfaces as ClassCastException where the caller uses the result. The finally block
     * closes the raw stream even if creating the ObjectInputStream throws.
     */
    private <T> T readStream(InputStream fileInputStream, Class<T> type)
            throws IOException, ClassNotFoundException {
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
            T object = (T) objectInputStream.readObject();
            objectInputStream.close();
            return object;
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Flushing before close makes sure the serialized bytes reach the file. The finally block
     * closes the underlying stream even if writeObject throws.
     */
    private void writeStream(OutputStream outputStream, Object expr)
            throws IOException {
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(expr);
            objectOutputStream.flush();
            objectOutputStream.close();
        } finally {
            outputStream.close();
        }
    }

    /**
     * mkdirs runs on every call; it is a no-op when the directory already exists, so the first
     * write creates it.
     */
    private File fileFor(String filename) {
        File filesDir = context.getFilesDir();
        File dest = new File(filesDir, VARS_DIR);
        dest.mkdirs();
        return new File(dest, filename);
    }

    private void saveStats() {
        writeObject(STAT_1_FILE,
                StatTokenFactory.createSingleVariableToken().getMatrix());
        writeObject(STAT_2_FILE,
                StatTokenFactory.createPairedVariableToken().getMatrix());
    }

    /**
     * Each entry is written to its own file named from its key; key "x", for example, goes to
     * "var_x.class".
     */
    private void saveSingleVariables() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "saveSingleVariable() called");
        Set<Map.Entry<String, Row>> set = Variables.getEntries();
        for (Map.Entry<String, Row> e : set) {
            writeObject(VAR_PREFIX + e.getKey() + CLASS_SUFFIX, e.getValue());
        }
    }

    private void restoreStats() {
        StatTokenFactory.createSingleVariableToken()
                .setAssociativity(loadMatrix(STAT_1_FILE));
        StatTokenFactory.createPairedVariableToken()
                .setAssociativity(loadMatrix(STAT_2_FILE));
    }

    /**
     * Restore walks Variables.builtinNames, not the saved entries, so a file whose key is not in
     * that list is never read.
     */
    private void restoreSingleVariables() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreSingleVariable() called");
        for (String key : Variables.builtinNames) {
            Variables.createVariable(key).setValue(loadValue(VAR_PREFIX + key + CLASS_SUFFIX));
        }
    }

    /**
     * Any failure, including a missing file or a bad class, returns null with nothing logged.
     */
    public Row loadValueFile(File path) {
        try {
            return readStream(new FileInputStream(path), Row.class);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Unlike loadMatrix, a failed read here yields Row.empty() instead of null, so a variable with
     * no file is reset to empty rather than left as it was.
     */
    public Row loadValue(String key) {
        try {
            return readObject(key, Row.class);
        } catch (Exception e) { // may be not found
            return Row.empty();
        }
    }

    public <T> T readObjectFile(File filename, Class<T> type)
            throws IOException, ClassNotFoundException {
        return readStream(new FileInputStream(filename), type);
    }

    /**
     * Read the object from a file in internal storage.
     */
    public <T> T readObject(String filename, Class<T> type)
            throws IOException, ClassNotFoundException {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "readObject() called with: filename = ["
                + filename + "], type = [" + type + "]");
        return readStream(new FileInputStream(fileFor(filename)), type);
    }

    /**
     * Save all variables
     */
    public synchronized void saveAll() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "saveAllVariable() called");
        saveSingleVariables();
        saveMatrices();
        saveVectors();
        saveStats();
    }

    /**
     * Save value to file
     */
    public void writeObjectFile(File pathname, Object expr) {
        try {
            writeStream(new FileOutputStream(pathname), expr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Save value to a file in internal storage.
     */
    public void writeObject(String filename, Object expr) {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "writeObject() called with: filename = [" + filename + "], expr = [" + expr + "]");
        try {
            writeStream(new FileOutputStream(fileFor(filename)), expr);
        } catch (Exception e) {
            if (DebugLog.DEBUG)
                DebugLog.log(TAG, "writeObject: Write failed", e);
        }
    }

    /**
     * Returns null on any read failure; the restore methods pass that null straight to
     * setAssociativity.
     */
    public Matrix2 loadMatrix(String filename) {
        try {
            return readObject(filename, Matrix2.class);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The order matches saveAll: single variables, matrices, vectors, then statistics.
     */
    public synchronized void restoreAll() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreAlLVariable() called");
        restoreSingleVariables();
        restoreMatrices();
        restoreVectors();
        restoreStats();
    }


    /* Matrix variables */

    /**
     * Save matrices A, B, C, D and Ans
     */
    public void saveMatrices() {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "saveMatrixVariable() called");

        // A new instance with the same context resolves to the same files as this one.
        SerialDatabase database = new SerialDatabase(context);
        database.writeObject(MAT_A_FILE, MatrixConstants.createMatA().getMatrix());
        database.writeObject(MAT_B_FILE, MatrixConstants.createMatB().getMatrix());
        database.writeObject(MAT_C_FILE, MatrixConstants.createMatC().getMatrix());
        database.writeObject(MAT_D_FILE, MatrixConstants.createMatD().getMatrix());
        database.writeObject(MAT_ANS_FILE, MatrixConstants.createMatAns().getMatrix());
    }

    /**
     * Save vectors A, B, C, D and Ans
     */
    public void saveVectors() {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "saveVectorVariable() called");

        // Each vector is fetched through a fresh wrapper, but every wrapper shares its static
        // matrix, so the current stored value is what gets written.
        SerialDatabase database = new SerialDatabase(context);
        database.writeObject(VEC_A_FILE, VectorVariables.createVectorA().getMatrix());
        database.writeObject(VEC_B_FILE, VectorVariables.createVectorB().getMatrix());
        database.writeObject(VEC_C_FILE, VectorVariables.createVectorC().getMatrix());
        database.writeObject(VEC_D_FILE, VectorVariables.createVectorD().getMatrix());
        database.writeObject(VEC_ANS_FILE, VectorVariables.createVectorAns().getMatrix());
    }

    /**
     * Load matrices A, B, C, D and Ans and update them
     */
    public void restoreMatrices() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreMatrixVariable() called");
        MatrixConstants.createMatA().setAssociativity(loadMatrix(MAT_A_FILE));
        MatrixConstants.createMatB().setAssociativity(loadMatrix(MAT_B_FILE));
        MatrixConstants.createMatC().setAssociativity(loadMatrix(MAT_C_FILE));
        MatrixConstants.createMatD().setAssociativity(loadMatrix(MAT_D_FILE));
        MatrixConstants.createMatAns().setAssociativity(loadMatrix(MAT_ANS_FILE));
    }

    public void restoreVectors() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreVectorVariable() called");
        // Each loaded matrix is copied into the shared vector matrix with assignFrom, so every
        // later wrapper sees the restored value.
        VectorVariables.createVectorA().setAssociativity(loadMatrix(VEC_A_FILE));
        VectorVariables.createVectorB().setAssociativity(loadMatrix(VEC_B_FILE));
        VectorVariables.createVectorC().setAssociativity(loadMatrix(VEC_C_FILE));
        VectorVariables.createVectorD().setAssociativity(loadMatrix(VEC_D_FILE));
        VectorVariables.createVectorAns().setAssociativity(loadMatrix(VEC_ANS_FILE));
    }
}
