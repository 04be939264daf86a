/*
 * Persists the SDK's auth tokens, merchant key, custom color and payment type as strings in a
 * private SharedPreferences file named after the app's package. Values are read back trimmed and
 * never null. Each instance opens the file through the context held by JaltavioPay, so that
 * context must be available before construction.
 */
package com.jaltavio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltavio.core.JaltavioPay;

public class FPreference {

    private final SharedPreferences preference;
    /**
     * One editor serves every write for this object's life; each write applies at once, so readers
     * see the change immediately while the disk write runs asynchronously.
     */
    private final SharedPreferences.Editor editor;

    private static final String AUTH_TOKEN = "auth_token";
    private static final String REF_TOKEN = "ref_token";
    private static final String MERCHANT_KEY = "key_jaltavio_merchant";
    private static final String CUSTOM_COLOR = "custom_color";
    private static final String STORE_PAYMENT_KEY = "payment_type";

    private static final String AUTHORIZATION = "authorization";

    public FPreference() {
        Context context = JaltavioPay.getContext();
        preference = context.getSharedPreferences(
                "jaltavio_sdk_prefs_" + context.getPackageName(), Context.MODE_PRIVATE);
        editor = preference.edit();
        editor.apply();
    }

    private String getString(String key) {
        // Missing keys read as the empty string, and clearNull also trims, so a stored " abc "
        // comes back as "abc".
        return FUtils.clearNull(preference.getString(key, ""));
    }

    /**
     * A null text is passed straight to putString; a later read then returns "" rather than null.
     */
    private void storeString(String key, String text) {
        editor.putString(key, text);
        editor.apply();
    }

    public void clearAll() {
        // Removes every key in this file, tokens and merchant key included, not just the SDK
        // session values.
        editor.clear();
        editor.apply();
    }

    public String getAuthorizationToken() {
        return getString(AUTHORIZATION);
    }

    public String getCustomColor() {
        return getString(CUSTOM_COLOR);
    }

    public String getMakePaymentType() {
        return getString(STORE_PAYMENT_KEY);
    }

    public String getMerchantKey() {
        return getString(MERCHANT_KEY);
    }

    public String getRefToken() {
        return getString(REF_TOKEN);
    }

    public String getToken() {
        return getString(AUTH_TOKEN);
    }

    public void saveAuthorizationToken(String text) {
        storeString(AUTHORIZATION, text);
    }

    public void saveRefToken(String text) {
        storeString(REF_TOKEN, text);
    }

    public void saveToken(String text) {
        storeString(AUTH_TOKEN, text);
    }

    public void setCustomColor(String text) {
        storeString(CUSTOM_COLOR, text);
    }

    public void setMerchantKey(String text) {
        storeString(MERCHANT_KEY, text);
    }

    public void storePaymentType(String text) {
        storeString(STORE_PAYMENT_KEY, text);
    }
}
