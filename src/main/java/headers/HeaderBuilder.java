/*
 * Builds an RTSP request's headers as an insertion-ordered map from each name to its list of
 * values, so User-Agent, CSeq and, only when a session id is given, Session come first.
 */
package headers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Collects the headers of an RTSP request, starting with User-Agent, CSeq and Session. */
public class HeaderBuilder {
    public final LinkedHashMap<String, List<String>> values = new LinkedHashMap<>();

    public HeaderBuilder(String userAgent, String sessionId, int cSeq) {
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cSeq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    /**
     * A repeated name appends to the existing list instead of replacing it; each value is trimmed,
     * so a null value throws NullPointerException.
     */
    public HeaderBuilder add(String name, String value) {
        List<String> list = values.get(name);
        if (list == null) {
            list = new ArrayList<>();
            values.put(name, list);
        }
        list.add(value.trim());
        return this;
    }
}
