// The provisioning decoder's long item (encoded in eight bytes).
package items;

public final class Asn1Long extends Asn1Object {
    public final long value;

    public Asn1Long(long value) {
        super(value);
        this.value = value;
    }
}
