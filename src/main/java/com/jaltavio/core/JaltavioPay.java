/*
 * Acts as the static entry point, forwarding each call to one PayHandler created in init. Every
 * method except getContext checks whether init has run; if it has not, the method logs a message
 * or returns null and does nothing else. Bad input is also only logged, so init must come before
 * setPaymentListener and any payment call.
 */
package com.jaltavio.core;

import android.content.Context;

import com.jaltavio.models.InitData;
import com.jaltavio.models.OrderData;
import com.jaltavio.util.FUtils;

public class JaltavioPay {

    private static PayHandler handler;

    public static void clearUserData() {
        try {
            if (handler == null) JaltavioLog.needInit();
            else handler.clearUserData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the context held by the PayHandler
     *
     * @return the context passed to init
     */
    public static Context getContext() {
        // There is no null check here, so calling this before a successful init throws
        // NullPointerException.
        return handler.getContext();
    }

    public static FPayListener getPayListener() {
        if (handler == null) return null;
        return handler.getPayListener();
    }

    public static void init(Context context, InitData initData) {
        if (context == null) {
            JaltavioLog.v("Context should not be null");
            return;
        }
        // initData itself is not checked for null, so a null initData throws here. A merchant key
        // that clearNull turns into an empty string stops init and leaves any earlier handler in
        // place.
        if (FUtils.clearNull(initData.getMerchantKey()).isEmpty()) {
            JaltavioLog.v("Merchant Key should not be empty");
            return;
        }
        // getInstance keeps the context from its first call. A later init with a different context
        // still uses the old one, while the stored key and color are overwritten.
        handler = PayHandler.getInstance(context);
        handler.storeSecretKey(initData.getMerchantKey());
        handler.storeCustomColor(initData.getCustomColor());
    }

    public static void makePayment(OrderData orderData) {
        if (handler == null) {
            JaltavioLog.needInit();
            return;
        }
        if (orderData == null) {
            JaltavioLog.v("Builder or Order Data is null");
            return;
        }
        handler.makePayment(orderData);
    }

    public static void makePaymentWithReferenceToken(String referenceToken) {
        if (handler == null) {
            JaltavioLog.needInit();
            return;
        }
        // Only null is rejected here; PayHandler rejects an empty token later.
        if (referenceToken == null) {
            JaltavioLog.v("Reference token is null");
            return;
        }
        handler.makePaymentWithReferenceToken(referenceToken);
    }

    /**
     * Takes the payment listener
     *
     * @param listener the custom listener
     */
    public static void setPaymentListener(FPayListener listener) {
        if (handler == null) {
            JaltavioLog.needInit();
            return;
        }
        handler.setPayListener(listener);
    }
}
