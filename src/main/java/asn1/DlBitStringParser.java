/*
 * Loads a primitive BIT STRING from definite-length contents. The first octet counts the unused
 * bits in the last octet, and the rest are the bits.
 */
package asn1;

import java.io.IOException;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DLBitString;

/** A primitive BIT STRING: pad-bit count, then the bits. */
public class DlBitStringParser extends LoadingParser {
    private final DefiniteLengthInput in;

    public DlBitStringParser(DefiniteLengthInput in) {
        this.in = in;
    }

    @Override
    public ASN1Primitive loadedObject() throws IOException {
        byte[] contents = in.toByteArray();
        // Rejects empty contents, a count outside 0 to 7, and a nonzero count with no bit octets.
        // For example, 03 alone throws, while 00 alone gives an empty bit string.
        if (contents.length == 0 || contents[0] > 7 || contents[0] < 0 || (contents.length == 1 && contents[0] != 0)) {
            throw new Asn1Exception("malformed BIT STRING");
        }
        return new DLBitString(Arrays.copyOfRange(contents, 1, contents.length), contents[0]);
    }
}
