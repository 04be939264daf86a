/*
 * Turns an RtspRequest into RTSP/1.0 request text. It writes the request line from the method
 * number and URI, then one header line per value in the headers' stored order. A Content-Length
 * line follows when there is a body, then a blank line and the body itself.
 */
package rtsp;

import java.util.List;
import java.util.Map;

/** RTSP/1.0 message text (RFC 2326). */
public final class RtspMessages {
    private RtspMessages() {}

    /**
     * Index 0 is null so method numbers start at 1. The valid range is 1 to 12; for example 6
     * gives PLAY.
     */
    private static final String[] METHODS = {
        null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
        "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN",
    };

    public static String methodName(int method) {
        // Rejecting 0 means the null slot is never returned. A number of 13 or more would overrun
        // the table, so it is rejected too.
        if (method <= 0 || method >= METHODS.length) {
            throw new IllegalArgumentException("unknown RTSP method " + method);
        }
        return METHODS[method];
    }

    public static String serializeRequest(RtspRequest request) {
        StringBuilder sb = new StringBuilder();
        sb.append(methodName(request.method)).append(' ').append(request.uri).append(" RTSP/1.0\r\n");
        // A header name repeats once per value, so a name with two values gives two lines in list
        // order.
        for (Map.Entry<Object, Object> e : request.headers.multimap.backingMap.entrySet()) {
            for (Object value : (List<?>) e.getValue()) {
                sb.append(e.getKey()).append(": ").append(value).append("\r\n");
            }
        }
        if (!request.messageBody.isEmpty()) {
            // Content-Length counts UTF-8 bytes, not chars: a body of "é" is one char but two
            // bytes.
            sb.append("Content-Length: ").append(request.messageBody.getBytes(java.nio.charset.StandardCharsets.UTF_8).length).append("\r\n");
        }
        return sb.append("\r\n").append(request.messageBody).toString();
    }
}
