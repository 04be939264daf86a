/*
 * Reports malformed ASN.1 input as an IOException.
 */
package asn1;

import java.io.IOException;

/** Malformed ASN.1 input. */
public class Asn1Exception extends IOException {
    public Asn1Exception(String message) {
        super(message);
    }

    /**
     * Takes the cause first, the reverse of IOException's own argument order.
     */
    public Asn1Exception(Throwable cause, String message) {
        super(message, cause);
    }
}
