package vb;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import Ke.b_2;
import Le.a_2;
import O9.f_2;

/**
 * A device-fingerprint session: C collects this device's fingerprint and hands it, encoded, to the
 * callback.
 */
public class v_2 {

    public interface Callback {
        void callback(String payload);
    }

    private final Context context;
    private final String sessionId;
    private final f_2 config;

    public v_2(Context context, String sessionId, f_2 config) {
        this.context = context;
        this.sessionId = sessionId;
        this.config = config;
    }

    public void C(Callback callback) throws b_2 {
        if (context == null || sessionId == null || sessionId.isEmpty()) {
            throw new b_2("Seon object should be configured first with a context and a session_id!");
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("session_id", sessionId);
            payload.put("device_model", Build.MODEL);
            payload.put("device_manufacturer", Build.MANUFACTURER);
            payload.put("os_api_level", Build.VERSION.SDK_INT);
            if (a_2.b) {
                Log.d("SEON", payload.toString());
            }
            callback.callback(Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }
}
