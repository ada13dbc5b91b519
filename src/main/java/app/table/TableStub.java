/*
 * Declares a transient, a volatile and a SecureRandom field, and two methods that return null
 * without reading any argument; nothing in the class reads or writes the fields.
 */
package app.table;

import app.dialog.MatrixSpinnerSizeDialog;

import java.math.BigInteger;
import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.security.KeyStore;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.time.OffsetTime;

final class TableStub {

    transient IllegalAccessException pending;

    protected MatrixSpinnerSizeDialog resolveBuffer(ShortBuffer buffer, ProviderException exception, MappedByteBuffer mappedByteBuffer, OffsetTime time) {
        return null;
    }

    volatile Byte cache;

    protected SecureRandom random;

    protected BufferOverflowException resolveStore(Short mode, BigInteger number, KeyStore tableState) {
        return null;
    }
}
