/*
 * Keeps one shared instance that the SDK entry calls drive. For an order it checks each field in
 * turn, records the payment type and starts ActJaltavioPay as a new task, passing either the order
 * or a reference token as an extra. The merchant key, custom color and payment type go into
 * FPreference, while the context and listener are held in memory on the instance. The first failed
 * check logs a string resource and returns, so the fields after it are not checked.
 */
package com.jaltavio.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;

import com.jaltavio.models.Customer;
import com.jaltavio.models.OrderData;
import com.jaltavio.util.FPreference;
import com.quicklist.apps.R;

/**
 * Process-wide singleton that checks order input, stores payment settings and starts
 * ActJaltavioPay. Rejected input is only logged; the listener is not called.
 */
class PayHandler {

    /**
     * These are the Intent extra keys under which the order or the token is sent to
     * ActJaltavioPay.
     */
    static final String ORDER_DATA = "order_builder";
    static final String REFERENCE_TOKEN = "reference_token";
    private static PayHandler handler;
    private final Context context;
    private FPayListener payListener;

    private PayHandler(Context context) {
        this.context = context;
    }

    public static PayHandler getInstance(Context context) {

        // This is not synchronized, and the context is used only when the instance is first
        // created. Contexts passed in later calls are ignored.
        if (handler == null) {
            handler = new PayHandler(context);
        }

        return handler;

    }

    /**
     * On Android 10 and later, a network counts as connected only if it has a cellular or Wi-Fi
     * transport, so other transports such as Ethernet give false. Older versions use
     * NetworkInfo.isConnected. Any exception also gives false.
     */
    private static boolean isNetConnected(Context context) {
        boolean isConnected;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) return false;

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                isConnected = networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isConnected = false;
        }

        return isConnected;
    }

    /**
     * Clears every preference and then writes the merchant key back, so the key survives the wipe.
     */
    public void clearUserData() {
        FPreference preference = new FPreference();
        String merchantKey = preference.getMerchantKey();
        preference.clearAll();
        preference.setMerchantKey(merchantKey);
    }

    public Context getContext() {
        return context;
    }

    public FPayListener getPayListener() {
        return payListener;
    }

    public void makePayment(OrderData orderData) {
        try {
            if (orderData == null) return;
            Customer customer = orderData.getCustomer();
            String orderId = orderData.getOrderId();
            String currency = orderData.getCurrencyCode();
            double amount = orderData.getOrderAmount();

            if (TextUtils.isEmpty(orderId)) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.order_id_empty));
                return;
            }

            // This is the same as amount <= 0. For example, 0.0 and -5 stop here, while 0.01
            // passes.
            if (amount < 0 || amount == 0) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.order_amount_invalid));
                return;
            }

            if (TextUtils.isEmpty(currency)) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.order_currency_code_invalid));
                return;
            }
            if (customer == null) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.order_customer_null));
                return;
            }

            // The type is stored before the customer checks, so "orderData" is written even when a
            // later customer check rejects the order.
            storePaymentType("orderData");

            final String name = customer.getName();
            final String emailId = customer.getEmail();
            final String mobileNo = customer.getMobile();

            if (TextUtils.isEmpty(name)) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.customer_name_empty));
                return;
            }
            // The name must start with an ASCII letter and may then contain only letters,
            // underscores and spaces. "Ann Lee" passes; "Anne-Marie", "José" and a name with a
            // leading space fail.
            if (!name.matches("^[a-zA-Z][a-zA-Z_ ]*$")) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.fls_inv_customer_name));
                return;
            }

            if (TextUtils.isEmpty(emailId)) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.customer_email_empty));
                return;
            }
            if (!validEmail(emailId)) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.customer_email_invalid));
                return;
            }

            // The mobile number is checked only for being empty, not for its format.
            if (TextUtils.isEmpty(mobileNo)) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.customer_mobile_number_empty));
                return;
            }

            // Connectivity is checked after all the field checks, so the no-connection message
            // appears only for orders that are otherwise valid.
            if (!isNetConnected(context)) {
                JaltavioLog.v(context.getResources().getString(
                        R.string.no_internet_connection));
                return;
            }

            Intent intent = new Intent(context, ActJaltavioPay.class);
            // This overload compiles only if OrderData is Parcelable or Serializable. The activity
            // receives the order under ORDER_DATA.
            intent.putExtra(ORDER_DATA, orderData);
            // The stored context may not be an Activity, and starting an activity from a
            // non-Activity context without NEW_TASK throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void makePaymentWithReferenceToken(String referenceToken) {
        try {
            // Both null and empty tokens are rejected.
            if (TextUtils.isEmpty(referenceToken)) {
                JaltavioLog.v(context.getResources().getString(R.string.reference_token_empty));
                return;
            }

            if (!isNetConnected(context)) {
                JaltavioLog.v(context.getResources().getString(R.string.no_internet_connection));
                return;
            }

            // Here the type is stored only after every check has passed, unlike in makePayment.
            storePaymentType("referenceToken");

            Intent intent = new Intent(context, ActJaltavioPay.class);
            intent.putExtra(REFERENCE_TOKEN, referenceToken);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPayListener(FPayListener payListener) {
        this.payListener = payListener;
    }

    public void storeCustomColor(String color) {
        FPreference preference = new FPreference();
        preference.setCustomColor(color);
    }

    public void storePaymentType(String type) {
        FPreference preference = new FPreference();
        preference.storePaymentType(type);
    }

    public void storeSecretKey(String key) {
        FPreference preference = new FPreference();
        preference.setMerchantKey(key);
    }

    /**
     * Matches against Android's built-in address pattern. The callers check for an empty value
     * first, so a null never reaches the matcher.
     */
    public boolean validEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
