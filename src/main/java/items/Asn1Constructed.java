// The provisioning decoder's map item: its keys in order and the value of each.
package items;

import java.util.List;
import java.util.Map;

public final class Asn1Constructed extends Asn1Object {
    public final List<Asn1Object> keys;
    public final Map<Asn1Object, Asn1Object> map;

    public Asn1Constructed(List<Asn1Object> keys, Map<Asn1Object, Asn1Object> map) {
        super(map);
        this.keys = keys;
        this.map = map;
    }
}
