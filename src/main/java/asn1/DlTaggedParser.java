/*
 * Loads a definite-length tagged object. Constructed ones go through the inherited tagged helper
 * with false, and primitive ones take the rest of the holder's primary stream as octets.
 */
package asn1;

import app.color.MultiStateHolder;
import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DLTaggedObject;

/** A tagged object of definite length; a primitive one is kept as implicitly tagged octets. */
public class DlTaggedParser extends LoadingParser {
    private final int tagClass;
    private final int tagNo;
    private final boolean constructed;
    private final MultiStateHolder parser;

    public DlTaggedParser(int tagClass, int tagNo, boolean constructed, MultiStateHolder parser) {
        this.tagClass = tagClass;
        this.tagNo = tagNo;
        this.constructed = constructed;
        this.parser = parser;
    }

    @Override
    public ASN1Primitive loadedObject() throws IOException {
        if (constructed) {
            return tagged(false, tagClass, tagNo, parser);
        }
        // The primitive branch requires parser.primary to be a DefiniteLengthInput, and
        // toByteArray takes only the bytes not yet read.
        byte[] contents = ((DefiniteLengthInput) parser.primary).toByteArray();
        return new DLTaggedObject(false, tagClass, tagNo, new DEROctetString(contents));
    }
}
