/*
 * Reads identifier and length octets from a stream and rebuilds a universal primitive from its
 * contents. createPrimitive re-encodes tag number, length and contents as DER, hands the bytes to
 * ASN1Primitive.fromByteArray, and turns parse failures into IllegalArgumentException.
 */
package asn1;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

/** Identifier and length octets (X.690 8.1), and universal primitives through Bouncy Castle. */
public final class StreamUtil {
    private StreamUtil() {}

    /**
     * The low five bits 0x1f mean the high-tag form: later octets carry seven bits each, most
     * significant first, while bit 8 is set. For example, 0x1f then 0x81 0x00 gives (1 << 7) | 0 =
     * 128.
     */
    public static int readTagNumber(InputStream s, int tag) throws IOException {
        int tagNo = tag & 0x1f;
        if (tagNo == 0x1f) {
            tagNo = 0;
            int b = s.read();
            // A first octet with all low bits zero (0x80 or 0x00) is rejected. EOF (-1) passes
            // this test and is caught after the loop.
            if ((b & 0x7f) == 0) {
                throw new IOException("corrupted stream - invalid high tag number found");
            }
            while (b >= 0 && (b & 0x80) != 0) {
                tagNo = (tagNo | (b & 0x7f)) << 7;
                b = s.read();
            }
            if (b < 0) {
                throw new EOFException("EOF found inside tag value.");
            }
            tagNo |= b & 0x7f;
        }
        return tagNo;
    }

    /** The length, or -1 for the indefinite form; constructed contents may run to [limit]. */
    public static int readLength(InputStream s, int limit, boolean isParsing) throws IOException {
        // Short form 0 to 127 is the length itself, and 0x80 is the indefinite form. Otherwise the
        // low seven bits count the big-endian octets that follow, at most 4; for example, 0x82
        // 0x01 0x00 gives 256.
        int length = s.read();
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        if (length == 0x80) {
            return -1;
        }
        if (length > 127) {
            int size = length & 0x7f;
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                int next = s.read();
                if (next < 0) {
                    throw new EOFException("EOF found reading length");
                }
                length = (length << 8) + next;
            }
            // Four octets with the top bit set overflow int into a negative value, which is
            // rejected here.
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        // The limit is enforced only when isParsing is false. The indefinite form returns -1
        // before this check.
        if (length > limit && !isParsing) {
            throw new IOException("corrupted stream - out of bounds length found: " + length + " > " + limit);
        }
        return length;
    }

    /** The universal primitive [tagNo] with the contents in [in]; IllegalArgumentException if corrupt. */
    public static Asn1Convertible createPrimitive(int tagNo, DefiniteLengthInput in, byte[][] buffers) throws IOException {
        byte[] contents = in.toByteArray();
        ByteArrayOutputStream der = new ByteArrayOutputStream();
        // Tag numbers below 31 fit one identifier octet. Larger ones use the 0x1f escape and
        // base-128 octets with continuation bits; for example, 200 gives 0x1f 0x81 0x48.
        if (tagNo < 31) {
            der.write(tagNo);
        } else {
            der.write(0x1f);
            for (int shift = 28; shift > 0; shift -= 7) {
                if (tagNo >>> shift != 0) {
                    der.write(0x80 | (tagNo >>> shift) & 0x7f);
                }
            }
            der.write(tagNo & 0x7f);
        }
        // Contents under 128 bytes use the short length form. Longer ones use the fewest octets:
        // for 300 bytes, 9 significant bits give (9 + 7) / 8 = 2, written as 0x82 0x01 0x2c.
        if (contents.length < 128) {
            der.write(contents.length);
        } else {
            int bytes = (32 - Integer.numberOfLeadingZeros(contents.length) + 7) / 8;
            der.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                der.write(contents.length >>> (8 * i));
            }
        }
        der.write(contents);
        final ASN1Primitive primitive;
        try {
            // A Bouncy Castle IOException or IllegalStateException for malformed contents becomes
            // IllegalArgumentException, keeping message and cause.
            primitive = ASN1Primitive.fromByteArray(der.toByteArray());
        } catch (IOException | IllegalStateException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        // The primitive is parsed once here, and the returned Asn1Convertible hands back that same
        // object on every call.
        return () -> primitive;
    }
}
