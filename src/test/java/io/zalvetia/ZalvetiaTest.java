/*
 * Runs Zalvetia.getDeviceDetails against local servers and checks what its listener is told. The
 * accepted key gets a Base64 JSON payload. Unknown, malformed and empty keys, a stopped key server
 * and a missing network each get a fixed failure message. Each test gets fresh servers and SDK
 * state from setUp, and tearDown stops the servers.
 */
package io.zalvetia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.jaltavio.core.TestServers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.MerchantSettings;

@RunWith(RobolectricTestRunner.class)
public class ZalvetiaTest {

    private TestServers servers;
    private Activity activity;
    private String result;

    private final ZalvetiaListener listener = new ZalvetiaListener() {
        @Override
        public void onSuccess(String payload) {
            result = "success " + payload;
        }

        @Override
        public void onFailure(String errorMsg) {
            result = "failure " + errorMsg;
        }
    };

    @Before
    public void setUp() throws Exception {
        servers = new TestServers(new MerchantSettings());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private String details(String key) throws Exception {
        // Cleared first, so await waits for this call's answer rather than one left by an earlier
        // call.
        result = null;
        new Zalvetia(activity, key).getDeviceDetails(listener);
        TestServers.await(() -> result != null);
        return result;
    }

    @Test
    public void verifiedKeyGivesTheEncodedDeviceDetails() throws Exception {
        String answer = details(TestServers.ZALVETIA_KEY);
        JSONObject decoded = new JSONObject(new String(Base64.decode(answer.substring("success ".length()), Base64.NO_WRAP)));
        assertEquals("127.0.0.1", decoded.getString("ip_address"));
        assertEquals("5f3a9c1d2e4b6a70", decoded.getString("device_id"));
    }

    @Test
    public void refusedKeysEmptyKeysAndNoNetworkFail() throws Exception {
        assertEquals("failure Invalid Api Key", details("unknown-key"));
        assertEquals("failure Malformed api key", details("bad key!"));
        assertEquals("failure Invalid Api Key", details(""));
        // Order matters: the key server is stopped only after the key-answer cases, and the
        // network is removed last. Each step adds one failure cause to those before it.
        servers.keys.stop();
        assertEquals("failure Something went wrong", details(TestServers.ZALVETIA_KEY));
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("failure No Internet", details(TestServers.ZALVETIA_KEY));
    }
}
