/*
 * Holds a ByteBuffer and a raw Class reference for package use; createSecureRandom and createToken
 * return null for every argument, so callers must handle a null result.
 */
package app.calc.keymenu;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.security.CryptoPrimitive;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.util.Collections;

final class DataHolder {

    protected ByteBuffer buffer;

    final SecureRandom createSecureRandom(FloatBuffer input) {
        return null;
    }

    public Class type;

    public Cloneable createToken(Collections ref, CryptoPrimitive type, LocalDateTime output, DateTimeException reason) {
        return null;
    }

}
