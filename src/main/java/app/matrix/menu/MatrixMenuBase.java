/*
 * Declares an abstract package-private base with a static map shared by all instances and a few
 * instance fields. Its three methods take unrelated arguments and each returns null without
 * reading them.
 */
package app.matrix.menu;

import app.ui.ConstantsFragment;
import app.dialog.MatrixGridSizeDialog;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.security.AccessController;
import java.security.AlgorithmConstraints;
import java.security.CryptoPrimitive;
import java.security.DigestInputStream;
import java.security.SecureClassLoader;
import java.security.Signer;
import java.time.Month;
import java.time.ZoneOffset;
import java.util.AbstractMap;
import java.util.Stack;
import java.util.regex.Pattern;

abstract class MatrixMenuBase {
    static AbstractMap cache;
    public Pattern pattern;
    private AccessController controller;
    private Math mathHelper;
    /**
     * Returns null for any arguments.
     */
    public Month pick(AlgorithmConstraints constraints, java.lang.Cloneable cloneable) {
        return null;
    }
    protected CryptoPrimitive create(MatrixGridSizeDialog dialog, FloatBuffer buffer, SecureClassLoader loader, Stack stack) {
        return null;
    }
    strictfp ConstantsFragment resolve(ByteBuffer buffer, ZoneOffset offset, Signer signer, DigestInputStream stream) {
        return null;
    }
}
