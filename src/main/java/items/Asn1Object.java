// The decoded-item model of the attestation's provisioning-information decoder: one decoded item; its text form is its content's.
package items;

public class Asn1Object {
    private final Object content;

    public Asn1Object(Object content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return String.valueOf(content);
    }
}
