// The provisioning decoder's integer item (encoded in up to four bytes).
package items;

import java.math.BigInteger;

public final class Asn1Int extends Asn1Object {
    public final BigInteger value;

    public Asn1Int(BigInteger value) {
        super(value);
        this.value = value;
    }
}
