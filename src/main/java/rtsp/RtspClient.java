/*
 * Holds an RTSP client's per-session state and what requests are built from: the user agent, the
 * session id once known, pending requests keyed by int, and any credentials. Sender writes each
 * message as UTF-8 and flushes it. Authenticator turns Credentials into an Authorization value for
 * Basic or Digest. dispatchError only appends to the client's error list, for later reading.
 */
package rtsp;

import android.net.Uri;
import android.util.SparseArray;
import app.color.RequestError;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import parsing.MalformedDataException;

/** The RTSP session's client side: what requests are sent with and where they go. */
public class RtspClient {
    public final String userAgent;
    public final Sender sender;
    public String sessionId;
    public final SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    public Authenticator authenticator;
    public Credentials credentials;
    /** Errors reported while building requests, in order. */
    public final List<RequestError> errors = new ArrayList<>();

    public RtspClient(String userAgent, Sender sender) {
        this.userAgent = userAgent;
        this.sender = sender;
    }

    /**
     * Only appends; nothing here reports or clears the list.
     */
    public static void dispatchError(RtspClient client, RequestError error) {
        client.errors.add(error);
    }

    /** Writes messages to the server connection. */
    public static class Sender {
        private final OutputStream out;

        public Sender(OutputStream out) {
            this.out = out;
        }

        /**
         * Flushing after each message sends it at once instead of leaving it buffered; write
         * errors reach the caller as IOException.
         */
        public void send(String message) throws IOException {
            out.write(message.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    public static final class Credentials {
        public final String username;
        public final String password;

        public Credentials(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /** The server's challenge (scheme 1 Basic, 2 Digest) and the Authorization header it asks for. */
    public static final class Authenticator {
        public final int scheme;
        public final String realm;
        public final String nonce;

        public Authenticator(int scheme, String realm, String nonce) {
            this.scheme = scheme;
            this.realm = realm;
            this.nonce = nonce;
        }

        public String buildHeader(Credentials credentials, Uri uri, int method) throws MalformedDataException {
            // This is checked before the scheme, so missing credentials fail the same way for
            // every scheme, including unsupported ones.
            if (credentials == null) {
                throw new MalformedDataException("no credentials");
            }
            if (scheme == 1) {
                // Basic is the Base64 of "user:password": for example, user a and password b give
                // "Basic YTpi".
                return "Basic " + Base64.getEncoder().encodeToString(
                        (credentials.username + ":" + credentials.password).getBytes(StandardCharsets.UTF_8));
            }
            if (scheme == 2) {
                // The response is the MD5 of HA1, nonce and HA2 joined by colons, where HA1 hashes
                // the user, realm and password, and HA2 hashes the method name and URI.
                String ha1 = md5(credentials.username + ":" + realm + ":" + credentials.password);
                String ha2 = md5(RtspMessages.methodName(method) + ":" + uri);
                return "Digest username=\"" + credentials.username + "\", realm=\"" + realm + "\", nonce=\""
                        + nonce + "\", uri=\"" + uri + "\", response=\"" + md5(ha1 + ":" + nonce + ":" + ha2) + "\"";
            }
            // Any scheme other than 1 or 2 ends up here, after the credentials check.
            throw new MalformedDataException("unsupported authentication scheme " + scheme);
        }

        private static String md5(String s) throws MalformedDataException {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                    // Each digest byte becomes two lowercase hex digits, giving 32 characters.
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                // The checked NoSuchAlgorithmException is rethrown as this method's declared
                // exception type.
                throw new MalformedDataException(e.getMessage());
            }
        }
    }
}
