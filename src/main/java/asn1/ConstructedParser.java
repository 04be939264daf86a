/*
 * Loads a constructed value by reading its elements with the inherited vectorOf and wrapping them
 * in the Bouncy Castle type that mode selects. This can be a BER or DL sequence or set, or a
 * DLExternal.
 */
package asn1;

import app.color.MultiStateHolder;
import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.BERSet;
import org.bouncycastle.asn1.DLExternal;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLSet;

/** SEQUENCE, SET or EXTERNAL: mode 0 BER sequence, 1 BER set, 2 DL sequence, 3 external, 4 DL set. */
public class ConstructedParser extends LoadingParser {
    private final MultiStateHolder parser;
    private final int mode;

    public ConstructedParser(MultiStateHolder parser, int mode) {
        this.parser = parser;
        this.mode = mode;
    }

    @Override
    public ASN1Primitive loadedObject() throws IOException {
        // Any mode other than 0 to 3, not only 4, falls to the default branch and yields a DLSet.
        switch (mode) {
            case 0: return new BERSequence(vectorOf(parser));
            case 1: return new BERSet(vectorOf(parser));
            case 2: return new DLSequence(vectorOf(parser));
            case 3:
                try {
                    return new DLExternal(vectorOf(parser));
                } catch (IllegalArgumentException e) {
                    throw new Asn1Exception(e, e.getMessage());
                }
            default: return new DLSet(vectorOf(parser));
        }
    }
}
