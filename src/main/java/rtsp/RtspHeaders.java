package rtsp;

import collect.ArrayBackedMap;
import headers.HeaderBuilder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The headers of an RTSP message, each name with its values in order. */
public final class RtspHeaders {
    public final Multimap multimap;

    public RtspHeaders(HeaderBuilder builder) {
        Object[] pairs = new Object[builder.values.size() * 2];
        int i = 0;
        for (Map.Entry<String, List<String>> e : builder.values.entrySet()) {
            pairs[i++] = e.getKey();
            pairs[i++] = Collections.unmodifiableList(e.getValue());
        }
        multimap = new Multimap(ArrayBackedMap.create(pairs.length / 2, pairs, null));
    }

    /** The last value of [name], or null. */
    public String get(String name) {
        List<String> values = multimap.get(name);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    /** Header names mapped to their values. */
    public static final class Multimap {
        public final ArrayBackedMap backingMap;

        Multimap(ArrayBackedMap backingMap) {
            this.backingMap = backingMap;
        }

        @SuppressWarnings("unchecked")
        public List<String> get(String name) {
            Object values = backingMap.get(name);
            return values == null ? Collections.emptyList() : (List<String>) values;
        }
    }
}
