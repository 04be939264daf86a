/*
 * Checks the SDK entry point: after init, makePayment starts ActJaltavioPay with the order as a
 * parcelable extra, and it starts nothing when the merchant key or order id is empty. The static
 * helpers resetSdk and order are also used by the other test classes, which call them to clear SDK
 * state and build the same sample order.
 */
package com.jaltavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jaltavio.models.Customer;
import com.jaltavio.models.InitData;
import com.jaltavio.models.OrderData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class JaltavioPayTest {

    private Application app;

    /** A new process: no handler yet. */
    static void resetSdk() throws Exception {
        for (Class<?> type : new Class<?>[]{JaltavioPay.class, PayHandler.class}) {
            Field field = type.getDeclaredField("handler");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Builds the shared sample order for 12.5 AED with a named customer. The screen tests later
     * expect it rendered as "Pay 12.50 AED".
     */
    static OrderData order(String orderId) {
        Customer customer = new Customer();
        customer.setName("John Smith");
        customer.setEmail("john@example.com");
        customer.setMobile("501234567");
        OrderData order = new OrderData();
        order.setOrderId(orderId);
        order.setOrderAmount(12.5);
        order.setCurrencyCode("AED");
        order.setCustomer(customer);
        return order;
    }

    @Before
    public void setUp() throws Exception {
        resetSdk();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void makePaymentStartsThePaymentScreenWithTheOrder() {
        JaltavioPay.init(app, new InitData("merchant-key", "#112233"));
        JaltavioPay.makePayment(order("ORD-1"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ActJaltavioPay.class.getName(), started.getComponent().getClassName());
        OrderData carried = started.getParcelableExtra(ActJaltavioPay.EXTRA_ORDER);
        assertEquals("ORD-1", carried.getOrderId());
        assertEquals("john@example.com", carried.getCustomer().getEmail());
    }

    @Test
    public void emptyMerchantKeyOrOrderIdStartsNothing() {
        // Each half re-initialises with one empty value, a blank merchant key and then a blank
        // order id. A null next started activity shows that makePayment returned without launching
        // the screen.
        JaltavioPay.init(app, new InitData("", null));
        JaltavioPay.makePayment(order("ORD-1"));
        assertNull(shadowOf(app).getNextStartedActivity());

        JaltavioPay.init(app, new InitData("merchant-key", null));
        JaltavioPay.makePayment(order(""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
