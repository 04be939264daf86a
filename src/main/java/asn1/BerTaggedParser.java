/*
 * Loads an indefinite-length tagged object through the inherited tagged helper with true as its
 * first argument. DlTaggedParser passes false for constructed definite-length objects.
 */
package asn1;

import app.color.MultiStateHolder;
import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;

/** A tagged object of indefinite length. */
public class BerTaggedParser extends LoadingParser {
    private final int tagClass;
    private final int tagNo;
    private final MultiStateHolder parser;

    public BerTaggedParser(int tagClass, int tagNo, MultiStateHolder parser) {
        this.tagClass = tagClass;
        this.tagNo = tagNo;
        this.parser = parser;
    }

    @Override
    public ASN1Primitive loadedObject() throws IOException {
        return tagged(true, tagClass, tagNo, parser);
    }
}
