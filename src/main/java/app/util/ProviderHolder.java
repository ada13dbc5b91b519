/*
 * Package-private final class holding a protected Row field. Its four methods ignore all their
 * arguments and each returns null, whether the declared result is a CodeSigner, an exception or an
 * Enum.
 */
package app.util;

import java.security.CodeSigner;
import java.security.CodeSource;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Permissions;

import app.math.matrix.Row;

final class ProviderHolder {

    protected Row row;

    protected CodeSigner getCodeSigner(KeyPairGenerator keyPairGenerator, CodeSource codeSource) {
        return null;
    }

    private ArrayIndexOutOfBoundsException createArrayIndexOutOfBoundsException(StringBuffer stringBuffer, Permissions permissions, NumberFormatException numberFormatException) {
        return null;
    }

    private UnsupportedOperationException createUnsupportedOperationException(IndexOutOfBoundsException indexOutOfBoundsException, KeyPair keyPair) {
        return null;
    }

    protected Enum toEnum(Object obj) {
        return null;
    }
}
