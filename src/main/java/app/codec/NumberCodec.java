/*
 * Static helpers convert between int values and minimal big-endian two's-complement byte arrays
 * through BigInteger, and pass bytes and strings through Base64Codec with a flags argument. The
 * keyed pair adds a StringScrambler step that uses one constant key in both directions. Every
 * conversion between String and byte[] uses the platform default charset.
 */
package app.codec;

import com.soltavik.common.text.StringScrambler;

import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.CharBuffer;

public class NumberCodec {
    public ObjectInputStream input;
    public ObjectStreamException streamError;

    /**
     * Reads the array as a signed big-endian number and keeps its low 32 bits, so {0x00, 0xFF}
     * gives 255 and {0xFF} gives -1. An empty array makes BigInteger throw NumberFormatException.
     */
    public static int toInt(byte[] bArr) {
        return new BigInteger(bArr).intValue();
    }

    public static String decode(String str) {
        return new String(transform(str.getBytes(), 0));
    }

    /**
     * Produces the shortest two's-complement form, so 255 becomes {0x00, 0xFF}, which toInt turns
     * back into 255.
     */
    public static byte[] toBytes(int i) {
        return BigInteger.valueOf(i).toByteArray();
    }

    public static byte[] transform(byte[] bArr, int i) {
        return Base64Codec.decode(bArr, i);
    }

    // Decodes first, then unscrambles the text with the key.
    public static String decodeKeyed(String str) {
        return StringScrambler.scramble(new String(Base64Codec.decode(str, 0)), "YOUR_CIPHER_KEY");
    }

    public static byte[] transformInverse(byte[] bArr, int i) {
        return Base64Codec.encode(bArr, i);
    }

    // Scrambles the text with the key, then encodes it.
    public static String encodeKeyed(String str) {
        // Runs the same two steps as decodeKeyed in mirror order: scramble and then encode here,
        // decode and then scramble there.
        return new String(Base64Codec.encode(StringScrambler.scramble(str, "YOUR_CIPHER_KEY").getBytes(), 0));
    }

    public Writer output;

    public Writer getWriter() {
        return null;
    }

    public CharBuffer getBuffer() {
        return null;
    }

    public NullPointerException getNullError() {
        return null;
    }

    public IllegalArgumentException getArgError() {
        return null;
    }
}
