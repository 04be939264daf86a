/*
 * Starts three local servers (payments, location lookup and key checks), each configured with a
 * single entry, and publishes each server's URL under a system property. The constructor also
 * clears SDK state left by earlier tests and fixes the device's ANDROID_ID, so device details are
 * the same on every run. startScreen initialises the SDK, registers the shared LISTENER, runs the
 * caller's pay action and opens ActJaltavioPay from the intent that action started. Listener calls
 * are then collected in the static results list. await pumps the main looper so that work posted
 * back to it gets delivered, and stop shuts all three servers down.
 */
package com.jaltavio.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.jaltavio.models.InitData;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import localserver.GeoServer;
import localserver.KeyCheckServer;
import localserver.MerchantSettings;
import localserver.PaymentServer;

/**
 * The three stand-in servers on localhost, with the SDK pointed at them, and the payment screen
 * started the way JaltavioPay starts it.
 */
public class TestServers {
    public static final String MERCHANT_KEY = "quicklist-merchant";
    public static final String ZALVETIA_KEY = "YOUR_ZALVETIA_PUBLIC_KEY";

    public final PaymentServer payments;
    public final GeoServer geo;
    public final KeyCheckServer keys;

    public TestServers(MerchantSettings merchant) throws Exception {
        JaltavioPayTest.resetSdk();
        // Fixed ANDROID_ID; ZalvetiaTest expects exactly this value back as device_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f3a9c1d2e4b6a70");
        payments = new PaymentServer(Collections.singletonMap(MERCHANT_KEY, merchant));
        geo = new GeoServer(Collections.singletonMap("127.0.0.1", new JSONObject()
                .put("countryCode", "AE").put("regionName", "Dubai").put("city", "Dubai").put("zip", "00000")));
        // Only ZALVETIA_KEY is accepted, and ZalvetiaTest relies on every other key being refused.
        keys = new KeyCheckServer(Collections.singleton(ZALVETIA_KEY));
        System.setProperty("jaltavio.base.url", payments.getUrl());
        System.setProperty("jaltavio.address.url", geo.getUrl());
        System.setProperty("zalvetia.base.url", keys.getUrl());
    }

    public void stop() {
        payments.stop();
        geo.stop();
        keys.stop();
    }

    /** Starts ActJaltavioPay from the intent that JaltavioPay sends. */
    public static ActJaltavioPay startScreen(String merchantKey, Runnable pay) {
        JaltavioPay.init(RuntimeEnvironment.getApplication(), new InitData(merchantKey, ""));
        // results is static, so it is emptied before pay runs, and the listener is set before pay
        // too, so no callback from this payment lands elsewhere.
        results.clear();
        JaltavioPay.setPaymentListener(LISTENER);
        pay.run();
        // The pay action is expected to have started an activity; its intent is taken from
        // Robolectric's record of started activities and used to build and fully set up the
        // screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ActJaltavioPay.class, intent).setup().get();
    }

    /** What the listener was told, as "code message transactionNo". */
    public static final java.util.List<String> results = new java.util.ArrayList<>();

    /**
     * Turns each outcome into one string: a success is "code transactionNo", a failure is "code
     * message transactionNo", and a cancellation is just the code.
     */
    public static final FPayListener LISTENER = new FPayListener() {
        @Override
        public void onTransactionSuccess(String transactionNo, String code) {
            results.add(code + " " + transactionNo);
        }

        @Override
        public void onTransactionFailure(String message, String transactionNo, String code) {
            results.add(code + " " + message + " " + transactionNo);
        }

        @Override
        public void onTransactionCancelled(String code) {
            results.add(code);
        }
    };

    /** Runs the main looper until the condition holds (the SDK's requests finish on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 25 ms, about five seconds in all; the sleep gives server
        // threads time to post their responses to the main looper. If the condition never holds,
        // the loop just ends without failing and the caller's assertions decide the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle runs anything posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
