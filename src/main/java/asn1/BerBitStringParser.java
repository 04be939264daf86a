/*
 * Loads a constructed BIT STRING by reading all its elements through the holder's readVector and
 * combining them into one BERBitString.
 */
package asn1;

import app.color.MultiStateHolder;
import java.io.IOException;
import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERBitString;
import support.ObjectVector;

/** A constructed BIT STRING: its segments joined. */
public class BerBitStringParser extends LoadingParser {
    private final MultiStateHolder parser;

    public BerBitStringParser(MultiStateHolder parser) {
        this.parser = parser;
    }

    @Override
    public ASN1Primitive loadedObject() throws IOException {
        ObjectVector objects = parser.readVector();
        ASN1BitString[] segments = new ASN1BitString[objects.size()];
        for (int i = 0; i < segments.length; i++) {
            // Checks the type before the cast, so a wrong element gives an Asn1Exception naming
            // its class instead of a ClassCastException.
            if (!(objects.get(i) instanceof ASN1BitString)) {
                throw new Asn1Exception("unknown object encountered: " + objects.get(i).getClass());
            }
            segments[i] = (ASN1BitString) objects.get(i);
        }
        return new BERBitString(segments);
    }
}
