/*
 * Device-fingerprint session. The constructor starts motion sampling when given a context. C stops
 * the sampling, collects probe data keyed by the session id's UTF-8 bytes, and adds the session id
 * and the motion text. It then passes the JSON, Base64-encoded without line breaks, to the
 * callback. C needs a context and a non-empty session id, or it throws b_2 before touching motion.
 * JSON errors are rethrown as b_2 carrying their message.
 */
package vb;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import Ke.b_2;
import Le.a_2;
import O9.f_2;
import io.seon.androidsdk.service.SecurityProbe;

/**
 * A device-fingerprint session: it samples motion from when it is made, and C collects this
 * device's fingerprint through the probes and hands it, encoded, to the callback.
 */
public class v_2 {

    public interface Callback {
        void callback(String payload);
    }

    private final Context context;
    private final String sessionId;
    private final f_2 config;
    private final SecurityProbe.MotionSamples motion;

    public v_2(Context context, String sessionId, f_2 config) {
        this.context = context;
        this.sessionId = sessionId;
        this.config = config;
        this.motion = context == null ? null : new SecurityProbe.MotionSamples(context);
    }

    public void C(Callback callback) throws b_2 {
        // The context check also guarantees motion is non-null below, because motion is made only
        // for a non-null context.
        if (context == null || sessionId == null || sessionId.isEmpty()) {
            throw new b_2("Seon object should be configured first with a context and a session_id!");
        }
        try {
            motion.stop();
            JSONObject payload = SecurityProbe.collect(context, sessionId.getBytes(StandardCharsets.UTF_8));
            payload.put("session_id", sessionId);
            payload.put("motion", motion.toString());
            if (a_2.b) {
                Log.d("SEON", payload.toString());
            }
            callback.callback(Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }
}
