/*
 * Checks how the payment screen loads a session from the local servers and how server errors reach
 * the result listener. Each test gets new TestServers with an empty payload option and 3-D Secure
 * off. A screen is started either through makePayment with an order carrying customer reference
 * customer-7, or through makePaymentWithReferenceToken after creating a session over HTTP.
 * assertSessionShown waits for the pay view, then checks the pay label, the prefilled name and the
 * new-card form. Error cases wait for the first TestServers.results entry, whose text begins with
 * a code.
 */
package com.jaltavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.jaltavio.models.OrderData;
import com.quicklist.apps.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import localserver.MerchantSettings;

@RunWith(RobolectricTestRunner.class)
public class PaymentSessionTest {

    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = new TestServers(new MerchantSettings("#0A7E5A", "", "0"));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /**
     * Adds the customer reference that initialize-setup sends as customer_unique_identifier and
     * that saved cards are stored under.
     */
    static OrderData order(String orderId) {
        OrderData order = JaltavioPayTest.order(orderId);
        order.setCustomerUniqueReference("customer-7");
        return order;
    }

    private void assertSessionShown(ActJaltavioPay screen) throws Exception {
        TestServers.await(() -> screen.findViewById(R.id.view_pay).getVisibility() == View.VISIBLE);
        // The order's 12.5 is shown with two decimals and the currency: "Pay 12.50 AED".
        assertEquals("Pay 12.50 AED", ((TextView) screen.findViewById(R.id.btn_pay)).getText().toString());
        assertEquals("John Smith", ((TextView) screen.findViewById(R.id.edt_f_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.newCardScrollView).getVisibility());
    }

    @Test
    public void orderFlowLoadsTheSessionIntoTheScreen() throws Exception {
        assertSessionShown(TestServers.startScreen(TestServers.MERCHANT_KEY, () -> JaltavioPay.makePayment(order("A-1"))));
        // The session starts with a POST to initialize-setup. The geo server receives a platform
        // header of "api" and no merchant key.
        assertEquals("POST web/initialize-setup", servers.payments.getRequests().get(0).getFirst());
        assertEquals("customer-7", servers.payments.getRequests().get(0).getSecond().getString("customer_unique_identifier"));
        assertEquals("api", servers.geo.getLastHeaders().get("platform"));
        assertFalse(servers.geo.getLastHeaders().containsKey("merchant_key"));
    }

    @Test
    public void referenceTokenFlowLoadsTheSessionIntoTheScreen() throws Exception {
        // setDoOutput makes HttpURLConnection send a POST. The body creates a session the way a
        // merchant backend would, and the \A delimiter reads the whole response, whose data object
        // holds the reference token.
        HttpURLConnection connection = (HttpURLConnection) new URL(servers.payments.getUrl() + "web/initialize-setup").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("merchant_key", TestServers.MERCHANT_KEY);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("optional1", "B-1").put("transaction_amount", "12.50").put("currency", "AED")
                    .put("customer_name", "John Smith").put("customer_email", "john@example.com")
                    .put("customer_mobile", "501234567").toString().getBytes());
        }
        String token = new JSONObject(new Scanner(connection.getInputStream()).useDelimiter("\\A").next())
                .getJSONObject("data").getString("reference_token");

        assertSessionShown(TestServers.startScreen(TestServers.MERCHANT_KEY, () -> JaltavioPay.makePaymentWithReferenceToken(token)));
    }

    @Test
    public void serverErrorsEndInTheListenerWithTheirCodes() throws Exception {
        // An unknown merchant key ends with 1003, and an unknown reference token with 1004.
        TestServers.startScreen("unknown-merchant", () -> JaltavioPay.makePayment(order("C-1")));
        TestServers.await(() -> !TestServers.results.isEmpty());
        assertTrue(TestServers.results.toString(), TestServers.results.get(0).startsWith("1003 Invalid Integration settings!"));

        TestServers.startScreen(TestServers.MERCHANT_KEY, () -> JaltavioPay.makePaymentWithReferenceToken("no-such-token"));
        TestServers.await(() -> !TestServers.results.isEmpty());
        assertEquals("1004 Unauthorized access/Invalid reference token null", TestServers.results.get(0));

        ActJaltavioPay first = TestServers.startScreen(TestServers.MERCHANT_KEY, () -> JaltavioPay.makePayment(order("C-2")));
        // The first C-2 screen must finish loading before the second start, so the order id is
        // already taken and the second attempt gets 1005.
        TestServers.await(() -> first.findViewById(R.id.view_pay).getVisibility() == View.VISIBLE);
        TestServers.startScreen(TestServers.MERCHANT_KEY, () -> JaltavioPay.makePayment(order("C-2")));
        TestServers.await(() -> !TestServers.results.isEmpty());
        assertEquals("1005 Order id already used null", TestServers.results.get(0));
    }

    @Test
    public void anOrderTheScreenCannotReadEndsWith1006() throws Exception {
        TestServers.startScreen(TestServers.MERCHANT_KEY, () -> JaltavioPay.makePayment(order("D-1")));
        // Results are cleared after the first screen, so only the second screen's outcome is read.
        // An intent with no order extra reports 1006 during setup, without any wait.
        TestServers.results.clear();
        Robolectric.buildActivity(ActJaltavioPay.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ActJaltavioPay.class)).setup();
        assertEquals("1006 Order data is invalid. null", TestServers.results.get(0));
    }
}
