/*
 * Feeds a hand-built session straight into the payment screen's response callback and checks the
 * device payload the screen keeps for the payment request. loadSession resets the SDK, sets the
 * base URL properties, initialises, and builds ActJaltavioPay with a sample order. It then fakes
 * the app's install source, passes the session JSON to ResponseAccessReq.onResponse, and reads the
 * private seonPayLoadResponse field back by reflection. Each test picks a payload_option and the
 * flag value it expects, then checks fields of the decoded JSON.
 */
package com.jaltavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.google.gson.Gson;
import com.jaltavio.models.InitData;
import com.jaltavio.util.FApiResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/** The session's payload_option picks the fingerprint branch; its payload is what the payment request sends. */
@RunWith(RobolectricTestRunner.class)
public class ActJaltavioPaySeonTest {

    /**
     * resetSdk must run first, because static handlers left by earlier tests would otherwise
     * survive. The URL properties are set before init is called.
     */
    private static JSONObject loadSession(String payloadOption, boolean logging) throws Exception {
        JaltavioPayTest.resetSdk();
        System.setProperty("jaltavio.base.url", "http://127.0.0.1:9/");
        System.setProperty("jaltavio.address.url", "http://127.0.0.1:9/");
        System.setProperty("zalvetia.base.url", "http://127.0.0.1:9/");
        JaltavioPay.init(RuntimeEnvironment.getApplication(), new InitData("merchant-key", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActJaltavioPay.class)
                .putExtra(ActJaltavioPay.EXTRA_ORDER, JaltavioPayTest.order("ORD-3"));
        ActJaltavioPay activity = Robolectric.buildActivity(ActJaltavioPay.class, intent).setup().get();
        // Preset to the negation of the expected value, so the assertEquals after onResponse
        // passes only if that value changed while the session was handled.
        Le.a_2.b = !logging;
        // installed by a store app that another app asked to install it
        shadowOf(activity.getPackageManager()).setInstallSourceInfo(activity.getPackageName(), "com.example.market", "com.android.vending");
        // The payload_option argument is spliced into the data object. The mobile value here is
        // the same one the tests later expect as session_id and attestation challenge.
        String session = "{\"data\":{\"customer_name\":\"John Smith\",\"customer_email\":\"john@example.com\","
                + "\"customer_mobile\":\"501234567\",\"transaction_amount\":\"12.5\",\"payable_amount_in_sender_currency\":\"12.5\","
                + "\"sender_currency\":\"AED\",\"merchant\":{\"theme_color\":\"\"},\"billing_country\":\"ARE\",\"billing_state\":\"\","
                + "\"billing_postal_code\":\"\",\"customer_city\":\"\",\"customer_address\":\"\",\"payload_option\":\"" + payloadOption + "\"}}";

        // ResponseAccessReq is an inner class, so it is created on the activity instance. Its
        // callback gets the parsed FApiResult directly, with no network round trip.
        activity.new ResponseAccessReq("", null).onResponse(new Gson().fromJson(session, FApiResult.class));

        assertEquals(logging, Le.a_2.b);
        Field payload = ActJaltavioPay.class.getDeclaredField("seonPayLoadResponse");
        payload.setAccessible(true);
        String sent = (String) payload.get(activity);
        // The stored payload is NO_WRAP Base64 text of UTF-8 JSON. Decoding both layers gives the
        // object the tests inspect.
        return new JSONObject(new String(Base64.decode(sent, Base64.NO_WRAP), StandardCharsets.UTF_8));
    }

    @Test
    public void seonOnlySessionSendsThisDevicesFingerprint() throws Exception {
        JSONObject fingerprint = loadSession("seon", false);

        assertEquals("501234567", fingerprint.getString("session_id"));
        assertEquals("501234567", fingerprint.getJSONObject("attestation").getString("challenge"));
        assertEquals(35, fingerprint.getInt("api_level"));
        assertTrue(fingerprint.getJSONObject("device").has("performance_emulator"));
        assertTrue(fingerprint.has("is_rooted"));
        // The installer sign must match the installing package set in loadSession, not the package
        // that asked for the install.
        assertEquals("com.example.market", fingerprint.getJSONObject("installer").getString("sign"));
    }

    @Test
    public void otherSessionsSendTheFingerprintWithLoggingOn() throws Exception {
        JSONObject fingerprint = loadSession("both", true);

        assertEquals("501234567", fingerprint.getString("session_id"));
        // Only non-emptiness is checked, since the actual offset depends on the time zone of the
        // machine running the test.
        assertFalse(fingerprint.getString("timezone_offset").isEmpty());
    }
}
