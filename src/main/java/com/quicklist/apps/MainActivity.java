/*
 * On creation the activity sets up the payment SDK with the merchant key and a hex theme colour.
 * It then registers a listener that turns each outcome into a log line and a toast. Finally it
 * builds a Customer, attaches it to an OrderData with id, description, amount, currency and
 * customer reference, and starts the payment.
 */
package com.quicklist.apps;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.jaltavio.core.FPayListener;
import com.jaltavio.core.JaltavioPay;
import com.jaltavio.models.Customer;
import com.jaltavio.models.InitData;
import com.jaltavio.models.OrderData;

/**
 * The app's start: sets up JaltavioPay with the merchant key, listens for the result and pays a
 * sample order.
 */
public class MainActivity extends Activity {

    static final String MERCHANT_KEY = "quicklist-merchant";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init and the listener come before makePayment, so the key, colour and result listener
        // are in place when the payment starts.
        JaltavioPay.init(getApplicationContext(), new InitData(MERCHANT_KEY, "#1654C3"));
        JaltavioPay.setPaymentListener(new FPayListener() {
            @Override
            public void onTransactionSuccess(String transactionNo, String code) {
                // code is the result code the SDK passes, which FPayListener lists, such as 1000
                // for success.
                showResult(code + " paid " + transactionNo);
            }

            @Override
            public void onTransactionFailure(String message, String transactionNo, String code) {
                showResult(code + " " + message);
            }

            @Override
            public void onTransactionCancelled(String code) {
                showResult(code + " cancelled");
            }
        });

        Customer customer = new Customer();
        customer.setName("John Smith");
        customer.setEmail("john.smith@example.com");
        customer.setMobile("501234567");
        customer.setPhoneCode("+971");
        customer.setAddress("1 Marina Walk");
        customer.setCity("Dubai");
        OrderData order = new OrderData();
        order.setOrderId("QL-1001");
        order.setOrderDescription("Quicklist order");
        order.setOrderAmount(49.90);
        order.setCurrencyCode("AED");
        order.setCustomerUniqueReference("customer-1001");
        // The customer is attached after all its fields are set, so the order carries complete
        // customer data.
        order.setCustomer(customer);
        // Called last, once the order is fully built.
        JaltavioPay.makePayment(order);
    }

    private void showResult(String result) {
        // Each result goes both to the log under the tag "Quicklist" and to a long toast.
        Log.i("Quicklist", result);
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }
}
