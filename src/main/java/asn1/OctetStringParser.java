/*
 * Loads an OCTET STRING into memory. When mode is 0, source must be a DefiniteLengthInput, and its
 * bytes become a DEROctetString. Any other mode treats source as a MultiStateHolder whose segments
 * are joined into a BEROctetString.
 */
package asn1;

import app.color.MultiStateHolder;
import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BEROctetString;
import org.bouncycastle.asn1.DEROctetString;

/** An OCTET STRING: mode 0 primitive from its contents, mode 1 constructed from segments. */
public class OctetStringParser extends LoadingParser {
    private final Object source;
    private final int mode;

    public OctetStringParser(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public ASN1Primitive loadedObject() throws IOException {
        // The type source is cast to depends on mode, so a source of the other kind throws
        // ClassCastException.
        if (mode == 0) {
            return new DEROctetString(((DefiniteLengthInput) source).toByteArray());
        }
        return new BEROctetString(contentsOf((MultiStateHolder) source));
    }
}
