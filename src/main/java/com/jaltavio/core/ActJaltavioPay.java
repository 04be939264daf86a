/*
 * Runs a card checkout screen that either starts a session from an order passed in the launching
 * Intent or resumes one from a reference token, then collects card and billing details and submits
 * a payment. Setup is a chain of callbacks: a geolocation address lookup fills default billing
 * fields, an optional initialize-setup call obtains a reference token, and the access-request
 * response loads customer, amount, theme and saved cards and starts device-data collection. Paying
 * goes through a card BIN check and then the payment request, whose answer either ends the flow or
 * loads a 3-D Secure page into the WebView. The WebView client watches for the return URLs and
 * reports the outcome to the listener held by JaltavioPay before finishing. Most steps share
 * mutable fields on the activity (form values, modelData, fRestApi, customColor, the saved-card
 * lists), so the callbacks only work in the order this chain calls them.
 */
package com.jaltavio.core;

import Ke.b_2;

import O9.f_2;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltavio.models.ApiAddressDetails;
import com.jaltavio.models.Customer;
import com.jaltavio.models.Merchant;
import com.jaltavio.models.ModelData;
import com.jaltavio.models.OrderData;
import com.jaltavio.models.ThreedView;
import com.jaltavio.util.FAddressRestApi;
import com.jaltavio.util.FApiResult;
import com.jaltavio.util.FPreference;
import com.jaltavio.util.FRestApi;
import com.jaltavio.util.FUtils;
import com.quicklist.apps.R;

import dialog.AppDialog;

import io.zalvetia.Zalvetia;
import io.zalvetia.ZalvetiaListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import vb.v_2;

/**
 * The activity is also the ActivityListener handed to SavedCardListAdapter, so card deletions from
 * a list row come back through updateAction on this class.
 */
public class ActJaltavioPay extends AppCompatActivity implements ActivityListener {

    /**
     * Action codes for updateAction: only SAVE_CARD_CVV is tested for explicitly, so any other
     * value, including DELETE_CARD_DETAILS, takes the delete branch.
     */
    public static final int SAVE_CARD_CVV = 1080;
    public static final int DELETE_CARD_DETAILS = 1081;

    private AppDialog alertDialog;
    private RelativeLayout titleLayout;
    private ImageView checkBoxImageView;
    private TextView titleTextView;
    private LinearLayout editBillingLayout;
    private LinearLayout saveThisCardLayout;
    private LinearLayout addressBillingLayout;
    private StateTxtWatcher stateTxtWatcher;
    private NestedScrollView newCardScrollView;
    private RecyclerView cardListRecyclerView;
    private LinearLayout saveCardLayout;
    private ImageView saveThisCardCheckBoxImageView;
    private TextView addNewCardTextView;
    /**
     * Filled only when the Zalvetia callback reaches onSuccess, after the access response; a
     * payment sent before that callback arrives carries the initial empty string as
     * zalvetia_payload.
     */
    private String zalvetiaPayLoadResponse = "";

    /**
     * Set from the device-data callbacks started in ResponseAccessReq and sent as the payload
     * field of both payment requests; it stays empty until one of those callbacks runs.
     */
    private String seonPayLoadResponse = "";

    /**
     * Theme colour in #RRGGBB form, read from FPreference at start and later replaced by the
     * merchant theme or the fallback in ResponseAccessReq; several views pass it to
     * Color.parseColor, so it is expected to hold a parseable colour once the access response has
     * run.
     */
    private String customColor = "";

    /**
     * Sent as card_save with a new-card payment; ResponseAccessReq resets it from whether a
     * customer unique reference exists, and the save-this-card toggle flips it together with
     * isSaveCard.
     */
    private String cardSave = "Yes";
    private boolean isSaveCard = true;
    private String cardCustomerToken;
    private String cardCustomerEmail;
    private String cardCustomerPassword;
    /**
     * Index of the highlighted saved card, changed by row clicks and reset to 0 by
     * saveCardListAdapter when it points past the end of a shorter list, such as after a deletion.
     */
    private int selectedPosition = 0;
    /**
     * Accepts exactly a hash and six hex digits, so "#1654C3" matches while "#FFF" or "1654C3" do
     * not.
     */
    private final String colorCodeRegex = "^#([A-Fa-f0-9]{6})$";
    /**
     * The adapter constructor reassigns this field to the list it is given, so after
     * saveCardListAdapter runs it refers to the same list object as customerCardDetails.
     */
    public List<ModelData.CustomerCardList> customerCardListList = new ArrayList<>();
    public List<ModelData.CustomerCardList> customerCardDetails = new ArrayList<>();

    private LinearLayout viewEState;
    /**
     * Prefixes that mark the end of the 3-D Secure flow; MyWebViewClient.isReturnUrl compares
     * loaded URLs against each with startsWith.
     */
    private static final String[] RETURN_URLS = {"https://jaltavio.com/PaytabPci/success",
            "https://www.jaltavio.com/success", "https://www.jaltavio.com/cancel"};
    private static final int[] IP_TYPES = {4096, 3, 4096};
    private FPreference fPreference;
    private ImageView backIconImageView;
    private FragmentManager manager;
    private View viewProgress;
    private View viewCard;
    private TextView txtCountry, txtState;
    private EditText txtFName, txtCNo, txtExp, txtCvv, txtCity, txtZip, edtState, txtAddress;
    private ImageView imgCard;
    private Button btnPay, saveCardPayButton;
    private WebView webView;
    private String ipAddress;
    private ProgressBar progressBar;

    private FAddressRestApi fAddressRestApi;
    private String address, city, zipCode, fName, cardNo, cardExp, cardCvv, country, state, stateTxt;
    private String cardHolderName;
    private String deleteCardID;
    private Customer customer;
    private boolean isLoading;
    private OrderData orderData;
    private ModelData modelData;
    private FRestApi fRestApi;
    private LinearLayout viewState;
    private Dialog progressDialog;
    /**
     * Shared one-second debounce for new-card pay, saved-card pay and delete clicks, so a tap on
     * one of them also blocks the others for the next second.
     */
    private long mLastClickTime = 0L;

    /**
     * Filled once by getDeviceSuperInfo in onPostCreate and sent as text with every payment
     * request.
     */
    HashMap<Object, Object> deviceDetails = new HashMap<>();
    public static final String EXTRA_ORDER = "order_builder";

    private int screenHeight = 0, screenWidth = 0;

    private String deviceID;
    private String browserUserAgent = "";
    private String saveCardAddressID;

    /**
     * Reads every form field into the shared fields, validates them in a fixed order that stops at
     * the first failure with a toast, converts the expiry and starts the BIN check; the payment
     * itself is only sent from CardValidationResponse.
     */
    private void onPayClick() {
        try {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            hideKeyBoard(this);

            city = getEdtValue(txtCity);
            cardHolderName = getEdtValue(txtFName);
            cardExp = getEdtValue(txtExp);
            cardCvv = getEdtValue(txtCvv);
            zipCode = getEdtValue(txtZip);
            state = FUtils.clearNull(state);
            stateTxt = getEdtValue(edtState);
            address = getEdtValue(txtAddress);
            // Whitespace is removed so the length checks and the BIN prefix see digits only, e.g.
            // "1234 5678 9012" becomes "123456789012".
            cardNo = getEdtValue(txtCNo).replaceAll("\\s", "");

            // Only stops when both the session customer name and the typed holder name are empty;
            // the regex check below then applies to the typed name alone.
            if (fName.isEmpty() && cardHolderName.isEmpty()) {
                showToast(R.string.fls_inv_ch);
                return;
            }
            // The holder name must start with a letter and may continue with letters, spaces and
            // underscores, so "Ann Lee" passes while "Ann-Lee" or "A1" fail.
            if (!cardHolderName.matches("^[a-zA-Z][a-zA-Z_ ]*$")) {
                showToast(R.string.fls_inv_name);
                return;
            }
            if (cardNo.isEmpty()) {
                showToast(R.string.fls_entr_cno);
                return;
            }
            // This minimum length is what lets cardValidationAPI take substring(0, 8) without
            // going out of range.
            if (cardNo.length() < 8) {
                showToast(R.string.fls_inv_cno);
                return;
            }
            if (TextUtils.isEmpty(cardExp)) {
                showToast(R.string.fls_entr_exp);
                return;
            }
            // The length test needs at least MM/YY (five characters), and isValidExp additionally
            // rejects a bad month or an already past month.
            if (cardExp.length() < 5 || !isValidExp()) {
                showToast(R.string.fls_inv_exp);
                return;
            }
            if (TextUtils.isEmpty(cardCvv)) {
                showToast(R.string.fls_entr_cvv);
                return;
            }
            if (cardCvv.length() < 3) {
                showToast(R.string.fls_inv_cvv);
                return;
            }
            if (txtCountry.getText().toString().isEmpty()) {
                showToast(R.string.fls_inv_cty);
                return;
            }
            if (address.isEmpty()) {
                showToast(R.string.fls_add);
                return;
            }
            if (city.isEmpty()) {
                showToast(R.string.fls_inv_city);
                return;
            }


            // Only the state input that is currently visible is required: the free-text field for
            // countries other than USA and Canada, the picker for those two.
            if (stateTxt.isEmpty() && viewEState.getVisibility() == View.VISIBLE) {
                showToast(R.string.fls_inv_state);
                return;
            }
            if (state.isEmpty() && viewState.getVisibility() == View.VISIBLE) {
                showToast(R.string.fls_inv_s_state);
                return;
            }
            if (TextUtils.isEmpty(zipCode)) {
                showToast(R.string.fls_enter_zip);
                return;
            }
            // The expiry is rewritten from MM/YY into YYMM for the payment body, e.g. "07/25"
            // splits into "07" and "25" and becomes "2507".
            String[] expire = cardExp.split("/");
            cardExp = expire[1] + expire[0];
            if (FUtils.isNetworkAvailable(this)) {
                cardValidationAPI(cardNo);
            } else {
                showToast(R.string.no_internet_connection);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStateClick() {
        try {
            FStates fStates = new FStates();
            fStates.setUsa("usa".equalsIgnoreCase(country));
            fStates.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void backIconClick() {
        try {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                alertDialog = FUtils.showAlertDialog(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the first eight card digits as card_bin with the session secret key; the answer
     * goes to CardValidationResponse, which decides whether proceedPayment runs.
     */
    private void cardValidationAPI(String cardNo) {
        try {
            String cardValidationNo = cardNo.substring(0, 8);
            showProgress();
            JSONObject cardBinObj = new JSONObject();
            cardBinObj.put("card_bin", cardValidationNo);
            fRestApi = new FRestApi(this);
            fRestApi.setSecretKey(modelData.getSecretKey());
            fRestApi.setCallBackListener(new CardValidationResponse());
            fRestApi.hideReference();
            fRestApi.paymentRequestSApi("card/bin-verify", cardBinObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the start path from the stored payment type: "OrderData" reads the order from the
     * Intent and runs the address lookup in "initialize" mode, anything else needs a
     * reference_token extra and runs it in "getAccess" mode. Failures end the activity through
     * sendError with code 1006 for a missing order or 1004 for a missing token.
     */
    private void initPaymentSetup() {
        try {

            fPreference = new FPreference();
            modelData = new ModelData();

            customColor = fPreference.getCustomColor();
            if (fPreference.getMakePaymentType().equalsIgnoreCase("OrderData")) {
                orderData = getOrderData(getIntent());
                if (orderData == null) {
                    sendError("Order data is invalid.", null, "1006");
                    return;
                }

                customer = orderData.getCustomer();

                // A stored colour that fails the #RRGGBB check is still passed to the progress bar
                // but then cleared, so later steps fall back to the merchant theme; a valid one
                // also tints the status bar.
                if (!TextUtils.isEmpty(customColor)) {
                    if (!customColor.matches(colorCodeRegex)) {
                        FUtils.changeProgressColor(progressBar, customColor);
                        customColor = "";
                    } else {
                        customColor = FUtils.changeProgressColor(progressBar, customColor);
                        statusBarColorChange(customColor);
                    }
                }
                getAddressDetails("initialize");
            } else {
                if (!TextUtils.isEmpty(customColor)) {
                    if (!customColor.matches(colorCodeRegex)) {
                        FUtils.changeProgressColor(progressBar, customColor);
                        customColor = "";
                    } else {
                        customColor = FUtils.changeProgressColor(progressBar, customColor);
                        statusBarColorChange(customColor);
                    }
                }

                // The token is stored in FPreference before the lookup because the later access
                // request relies on the saved token rather than on this local value.
                String referenceToken = getReferenceTokenData(getIntent());
                if (!TextUtils.isEmpty(referenceToken)) {
                    fPreference.saveRefToken(referenceToken);
                    getAddressDetails("getAccess");
                } else {
                    sendError("Reference token can not be empty", null, "1004");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reached with a colour that matched colorCodeRegex, so Color.parseColor receives a value
     * it can parse.
     */
    private void statusBarColorChange(String customColor) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(customColor));
    }

    /**
     * Builds the initialize-setup body from the Intent order and its customer and sends it;
     * ResponseInitializeSetup then stores the returned reference token and continues to the access
     * request.
     */
    private void initializeSetup() {
        try {
            String price = getOrderAmt();
            // A zero or negative order amount shows a toast and closes the screen before any
            // network call is made.
            if (Double.parseDouble(price) == 0 || Double.parseDouble(price) < 0) {
                showToast(R.string.valid_amount);
                FUtils.dismissDialog(alertDialog);
                viewCard.setVisibility(View.GONE);
                viewProgress.setVisibility(View.GONE);
                finish();
                return;
            }
            if (FUtils.isNetworkAvailable(this)) {
                // The phone code has -, +, ., ^, : and , removed, so "+971" becomes "971"; an
                // empty code is replaced with "971".
                String customerPhoneCode = customer.getPhoneCode().trim();
                if (!TextUtils.isEmpty(customerPhoneCode)) {

                    customerPhoneCode = customerPhoneCode.replaceAll("[-+.^:,]", "");

                } else {
                    customerPhoneCode = "971";
                }
                JSONObject initializeSetup = new JSONObject();
                initializeSetup.put("redirect_url", "");
                initializeSetup.put("optional1", orderData.getOrderId().trim());
                initializeSetup.put("description", orderData.getOrderDescription().trim());
                initializeSetup.put("currency", orderData.getCurrencyCode().trim());
                initializeSetup.put("customer_name", customer.getName().trim());
                initializeSetup.put("customer_email", customer.getEmail().trim());
                initializeSetup.put("customer_mobile", customer.getMobile().trim());
                initializeSetup.put("customer_phone_code", customerPhoneCode);
                initializeSetup.put("customer_unique_identifier", orderData.getCustomerUniqueReference().trim());
                // getOrderAmt formats the amount with two decimals, e.g. 10 is sent as "10.00".
                initializeSetup.put("transaction_amount", getOrderAmt());
                initializeSetup.put("customer_address", customer.getAddress().trim());
                initializeSetup.put("customer_city", customer.getCity().trim());
                initializeSetup.put("billing_state", orderData.getState().trim());
                initializeSetup.put("billing_country", orderData.getCountry().trim());
                initializeSetup.put("billing_postal_code", orderData.getPostalCode().trim());
                initializeSetup.put("source", "android_sdk");
                fRestApi = new FRestApi(this);
                fRestApi.setCallBackListener(new ResponseInitializeSetup());
                fRestApi.requestSApi("initialize-setup", initializeSetup);
            } else {
                showToast(R.string.no_internet_connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the geolocation address service; AddressDetailsResponse receives the result and uses
     * apiName to decide whether to continue with initializeSetup ("initialize") or straight to the
     * access request.
     */
    private void getAddressDetails(String apiName) {
        try {

            if (FUtils.isNetworkAvailable(this)) {
                try {
                    fAddressRestApi = new FAddressRestApi();
                    fAddressRestApi.setTypeGet();
                    fAddressRestApi.setSecretKey(fPreference.getMerchantKey());
                    fAddressRestApi.setCallBackListener(new AddressDetailsResponse(apiName));
                    fAddressRestApi.getAddressApi("json?key=YOUR_ADDRESS_API_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                    // If building or sending the lookup throws, the form is shown with the
                    // built-in default billing values instead of waiting for a response that will
                    // not come.
                    defaultValueSet();
                }
            } else {
                showToast(R.string.no_internet_connection);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the session details with the merchant key; apiName and the address details, which
     * may be null, are carried into ResponseAccessReq, which uses them to choose between session
     * values, geolocation values and fixed defaults.
     */
    private void callGetAccessReq(String apiName, ApiAddressDetails apiAddressDetails) {
        try {
            if (FUtils.isNetworkAvailable(this)) {
                fRestApi = new FRestApi(this);
                fRestApi.setTypeGet();
                fRestApi.setSecretKey(fPreference.getMerchantKey());
                fRestApi.setCallBackListener(new ResponseAccessReq(apiName, apiAddressDetails));
                fRestApi.requestApi("web/get-access-request");
            } else {
                showToast(R.string.no_internet_connection);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects screen size, Build fields, the Wi-Fi IPv4 address and a hash of the Android ID into
     * deviceDetails; ipAddress is also sent as browserIP. If any step throws, the entries after it
     * are not added.
     */
    private void getDeviceSuperInfo() {
        try {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

            // MD5 of the Android ID in upper-case hex; deviceID must already be set, which
            // onPostCreate does before calling this method.
            String fingerPrintKey = MD5(deviceID).toUpperCase();
            deviceDetails.put("screen_height", screenHeight);
            deviceDetails.put("screen_width", screenWidth);
            deviceDetails.put("os_version", System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")");
            deviceDetails.put("board", Build.BOARD);
            deviceDetails.put("brand", Build.BRAND);
            deviceDetails.put("os_api_level", Build.VERSION.SDK_INT);
            deviceDetails.put("device", Build.DEVICE);
            deviceDetails.put("model_and_product", Build.MODEL + " (" + Build.PRODUCT + ")");
            deviceDetails.put("release", Build.VERSION.RELEASE);
            deviceDetails.put("display", Build.DISPLAY);
            deviceDetails.put("unknown", "unknown");
            deviceDetails.put("hardware", Build.HARDWARE);
            deviceDetails.put("build_id", Build.ID);
            deviceDetails.put("manufacturer", Build.MANUFACTURER);
            deviceDetails.put("serial", Build.SERIAL);
            deviceDetails.put("user", Build.USER);
            deviceDetails.put("host", Build.HOST);
            deviceDetails.put("fingerPrint", Build.FINGERPRINT);
            deviceDetails.put("ip_address", ipAddress);
            deviceDetails.put("device_hash", fingerPrintKey);
            deviceDetails.put("id", Build.ID);
            deviceDetails.put("radio", Build.RADIO);
            deviceDetails.put("tags", Build.TAGS);
            deviceDetails.put("time", Build.TIME);
            deviceDetails.put("type", Build.TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts MM/YY only when both parts have at least two characters, the month is 1 to 12 and
     * the date is not before the current month. For example in March 2025, "07/25" passes because
     * the years match and 3 is not above 7, while "02/25" fails because 3 is above 2 and "03/24"
     * fails on the year. Any parse error returns false.
     */
    private boolean isValidExp() {
        try {
            if (!cardExp.contains("/")) {
                return false;
            }
            String[] fDate = cardExp.split("/");
            String month = fDate[0].trim();
            String year = fDate[1].trim();
            if (month.length() < 2 || year.length() < 2) {
                return false;
            }

            if (Integer.parseInt(month) > 12 || Integer.parseInt(month) < 1) {
                return false;
            }
            int monEnt = Integer.parseInt(month);
            int yearEnt = Integer.parseInt(year);
            Calendar calendar = Calendar.getInstance();
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentYear = calendar.get(Calendar.YEAR) % 100;
            if (currentYear == yearEnt) {
                if (currentMonth > monEnt) {
                    return false;
                }
            } else if (currentYear > yearEnt) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Builds a new adapter on every call, which also makes the adapter's list the activity's
     * customerCardListList; the selection is reset first so onBindViewHolder never reads a
     * position past the end.
     */
    private void saveCardListAdapter(List<ModelData.CustomerCardList> customerCardDetails) {

        if (selectedPosition >= customerCardDetails.size()) {
            selectedPosition = 0;
        }
        SavedCardListAdapter adapter = new SavedCardListAdapter(customerCardDetails, this);
        cardListRecyclerView.setAdapter(adapter);
        cardListRecyclerView.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * These handlers are registered as method references in setupListener and only forward to the
     * private click logic.
     */
    void handleBackIconClick(View view) {
        backIconClick();

    }


    void handlePayClick(View view) {
        onPayClick();
    }

    void handleSaveCardPayClick(View view) {
        saveCardViaPayment();
    }

    void handleStateClick(View view) {

        onStateClick();
    }

    /**
     * Shows or hides the billing address block and tints the checkbox with customColor when opened
     * or with the grey resource when closed.
     */
    void handleBillingToggleClick(View view) {
        hideKeyBoard(ActJaltavioPay.this);
        if (addressBillingLayout.getVisibility() == View.GONE) {
            addressBillingLayout.setVisibility(View.VISIBLE);
            checkBoxImageView.setColorFilter(Color.parseColor(customColor));
        } else {
            addressBillingLayout.setVisibility(View.GONE);
            checkBoxImageView.setColorFilter(getResources().getColor(R.color.checkbox_gray));
        }
    }

    /**
     * Keeps isSaveCard and the "Yes"/"No" string in cardSave in step, since proceedPayment sends
     * cardSave as card_save.
     */
    void handleSaveThisCardClick(View view) {
        hideKeyBoard(ActJaltavioPay.this);
        if (isSaveCard) {
            isSaveCard = false;
            cardSave = "No";
            saveThisCardCheckBoxImageView.setColorFilter(getResources().getColor(R.color.checkbox_gray));
        } else {
            isSaveCard = true;
            cardSave = "Yes";
            saveThisCardCheckBoxImageView.setColorFilter(Color.parseColor(customColor));
        }
    }

    /**
     * Switches from the saved-card list to the new-card form; the saved-card list stays loaded and
     * can be paid from again only after it is shown once more.
     */
    void handleNewCardClick(View view) {
        newCardScrollView.setVisibility(View.VISIBLE);
        saveCardLayout.setVisibility(View.GONE);
        titleTextView.setText(getResources().getString(R.string.fls_p_tt));
    }

    void handleCountryPickClick(View view) {
        new FCountries().show(manager, "");

    }


    /**
     * Returns a page whose body onload submits a hidden form posting PaReq, TermUrl and MD to the
     * ACS URL. Each value is HTML-escaped, and TermUrl is URL-decoded first so that the escaped
     * text is the plain URL. Returns an empty string if building fails.
     */
    private String paReqFormHtml(ThreedView threeDView) {
        try {
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" "
                    + "content=\"width=device-width, initial-scale=1.0\"></head><body onload=\"loadthreedView()\">"
                    + "<form id=\"threedViewScript\" action=\"" + htmlAttr(threeDView.getAcsUrl())
                    + "\" method=\"POST\" enctype=\"application/x-www-form-urlencoded\"><input type=\"hidden\" "
                    + "id=\"PaReq\" name=\"PaReq\" value=\"" + htmlAttr(threeDView.getAcsPageReq()) + "\">"
                    + "<input type=\"hidden\" id=\"TermUrl\" name=\"TermUrl\" value=\""
                    + htmlAttr(decodeURIComponent(threeDView.getTempUrl())) + "\"><input type=\"hidden\" id=\"MD\" name=\"MD\" value=\"" + htmlAttr(threeDView.getAcsMd())
                    + "\"></form><script>function loadthreedView(){document.getElementById(\"threedViewScript\").submit();}</script></body></html>";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same auto-submitting form as paReqFormHtml, but it posts only the creq field, for the case
     * where the payment response sets threed_secure to "2".
     */
    private String challengeFormHtml(ThreedView threeDView) {
        try {
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" "
                    + "content=\"width=device-width, initial-scale=1.0\"></head><body onload=\"loadthreedView()\">"
                    + "<form id=\"threedViewScript\" action=\"" + htmlAttr(threeDView.getAcsUrl())
                    + "\" method=\"POST\" enctype=\"application/x-www-form-urlencoded\"><input type=\"hidden\" "
                    + "id=\"CReq\" name=\"creq\" value=\"" + htmlAttr(threeDView.getCReq())
                    + "\">"
                    + "</form><script>function loadthreedView(){document.getElementById(\"threedViewScript\").submit();}</script></body></html>";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * String.valueOf turns a null value into the text "null" instead of throwing, and htmlEncode
     * escapes quotes and angle brackets so the value cannot end the attribute early.
     */
    private String htmlAttr(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Decodes percent escapes, e.g. "a%2Fb" becomes "a/b"; the empty string is returned only for
     * the unsupported-encoding case, which does not happen with UTF-8.
     */
    private String decodeURIComponent(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * SAVE_CARD_CVV expects a String array of at least six entries and stores the card credentials
     * and CVV from indices 2 to 5. Every other action is treated as a delete and reads card id,
     * card customer token and unique reference from indices 0 to 2, the layout that
     * SavedCardListAdapter.onDeleteClick builds.
     */
    @Override
    public void updateAction(int action, Object data) {
        try {
            if (action == SAVE_CARD_CVV) {
                String[] cardData = (String[]) data;
                cardCustomerToken = cardData[2];
                cardCustomerEmail = cardData[3];
                cardCustomerPassword = cardData[4];
                cardCvv = cardData[5];
            } else {
                String[] cardData = (String[]) data;
                deleteCardID = cardData[0];
                String customerCardToken = cardData[1];
                String customerUniqueReference = cardData[2];
                if (FUtils.isNetworkAvailable(this)) {

                    JSONObject deleteCardObject = new JSONObject();
                    try {
                        showProgressDialog();
                        deleteCardObject.put("card_id", deleteCardID);
                        deleteCardObject.put("card_customer_token", customerCardToken);
                        deleteCardObject.put("customer_unique_reference", customerUniqueReference);
                        fRestApi = new FRestApi(this);
                        fRestApi.setCallBackListener(new ResponseDeleteCard());
                        fRestApi.cardDeleteRequestSApi("card/delete", deleteCardObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(R.string.no_internet_connection);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the deleted card locally and shows either the remaining saved cards or the new-card
     * form when none are left; a failure whose message reads "Card deleted successfully" is
     * handled like a success, and any other failure ends the screen with code 1005.
     */
    public class ResponseDeleteCard implements FRestApi.ResponseListener {
        @Override
        public void onResponse(FApiResult fApiResult) {
            try {
                hideProgressDialog();
                if (fApiResult.isDataSuccess()) {
                    // A successful delete returns a new reference token, and it is stored so that
                    // later requests use it.
                    fPreference.saveRefToken(fApiResult.getData().getReferenceToken());
                    // Only the first card with the matching id is removed; deleteCardID was stored
                    // by updateAction when the request was sent.
                    for (int i = 0; i < customerCardDetails.size(); i++) {
                        if (customerCardDetails.get(i).getId().equals(deleteCardID)) {
                            customerCardDetails.remove(i);
                            break;
                        }
                    }
                    if (customerCardDetails != null && !customerCardDetails.isEmpty()) {
                        viewCard.setVisibility(View.VISIBLE);
                        newCardScrollView.setVisibility(View.GONE);
                        saveCardLayout.setVisibility(View.VISIBLE);
                        viewProgress.setVisibility(View.GONE);
                        saveCardListAdapter(customerCardDetails);
                    } else {
                        viewCard.setVisibility(View.VISIBLE);
                        viewProgress.setVisibility(View.GONE);
                        newCardScrollView.setVisibility(View.VISIBLE);
                        saveCardLayout.setVisibility(View.GONE);
                        titleTextView.setText(getResources().getString(R.string.fls_p_tt));
                    }
                } else {
                    if (fApiResult.getMessage().equalsIgnoreCase("Card deleted successfully")) {
                        for (int i = 0; i < customerCardDetails.size(); i++) {
                            if (customerCardDetails.get(i).getId().equals(deleteCardID)) {
                                customerCardDetails.remove(i);
                                break;
                            }
                        }
                        if (customerCardDetails != null && !customerCardDetails.isEmpty()) {
                            viewCard.setVisibility(View.VISIBLE);
                            newCardScrollView.setVisibility(View.GONE);
                            saveCardLayout.setVisibility(View.VISIBLE);
                            viewProgress.setVisibility(View.GONE);
                            saveCardListAdapter(customerCardDetails);
                        } else {
                            viewCard.setVisibility(View.VISIBLE);
                            viewProgress.setVisibility(View.GONE);
                            newCardScrollView.setVisibility(View.VISIBLE);
                            saveCardLayout.setVisibility(View.GONE);
                            titleTextView.setText(getResources().getString(R.string.fls_p_tt));
                        }
                    } else {
                        sendResultError(fApiResult, "1005");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call when the dialog was never created or already closed, because of the null and
     * isShowing checks.
     */
    public void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is created once and reused; the progress colour is applied only on that first
     * creation, so a later change to customColor does not recolour it.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.custom_progressbar);
            ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
            if (!TextUtils.isEmpty(customColor)) {
                customColor = FUtils.changeProgressColor(progressBar, customColor);
            }
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        progressDialog.setCancelable(false);
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The WebView user agent is captured here and later sent as browserUserAgent, so setupListener
     * calls this before any payment request can be built.
     */
    private void setWebSettings(WebView view) {
        try {
            WebSettings settings = view.getSettings();
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAllowContentAccess(true);
            settings.setSupportMultipleWindows(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);

            browserUserAgent = settings.getUserAgentString();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only inflates the layout; views are looked up and the flow is started in onPostCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_payment);
    }

    /**
     * When nothing has focus a throwaway View is made so there is an object to ask for a window
     * token.
     */
    private void hideKeyBoard(Activity act) {
        try {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(INPUT_METHOD_SERVICE);
            View view = act.getCurrentFocus();
            if (view == null) {
                view = new View(act);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, records the screen size and Android ID and builds deviceDetails before
     * setupListener starts the network flow, because later requests read those values.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        titleTextView = findViewById(R.id.titleTextView);
        addNewCardTextView = findViewById(R.id.addNewCardTextView);
        saveCardLayout = findViewById(R.id.saveCardLayout);
        txtCvv = findViewById(R.id.edt_cvv);
        txtZip = findViewById(R.id.edt_zip);
        btnPay = findViewById(R.id.btn_pay);
        saveCardPayButton = findViewById(R.id.saveCardPayButton);
        newCardScrollView = findViewById(R.id.newCardScrollView);
        checkBoxImageView = findViewById(R.id.checkBoxImageView);
        saveThisCardCheckBoxImageView = findViewById(R.id.saveThisCardCheckBoxImageView);
        txtCNo = findViewById(R.id.edt_c_no);
        webView = findViewById(R.id.web_view);
        imgCard = findViewById(R.id.img_card);
        txtCity = findViewById(R.id.edt_city);
        viewCard = findViewById(R.id.view_pay);
        edtState = findViewById(R.id.edt_state);
        txtState = findViewById(R.id.txt_state);
        txtCountry = findViewById(R.id.txt_cty);
        txtExp = findViewById(R.id.edt_c_expiry);
        txtFName = findViewById(R.id.edt_f_name);
        viewState = findViewById(R.id.view_state);
        editBillingLayout = findViewById(R.id.editBillingLayout);
        saveThisCardLayout = findViewById(R.id.saveThisCardLayout);
        addressBillingLayout = findViewById(R.id.addressBillingLayout);
        viewEState = findViewById(R.id.view_s_edt);
        txtAddress = findViewById(R.id.edt_address);
        progressBar = findViewById(R.id.progress_bar);
        viewProgress = findViewById(R.id.view_progress);
        backIconImageView = findViewById(R.id.backIconImageView);
        titleLayout = findViewById(R.id.titleLayout);
        cardListRecyclerView = findViewById(R.id.cardListRecyclerView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        getDeviceSuperInfo();
        setupListener();
        // Back presses step back through the WebView history first, and only when there is none
        // left show the alert from FUtils, the same rule as the back icon.
        getOnBackPressedDispatcher().addCallback(ActJaltavioPay.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                try {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        alertDialog = FUtils.showAlertDialog(ActJaltavioPay.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows the progress view while pages load and ends the activity once a 3-D Secure page
     * reaches one of the RETURN_URLS.
     */
    public class MyWebViewClient extends WebViewClient {

        private boolean isReturnUrl(String url) {
            for (String returnUrl : RETURN_URLS) {
                if (url.startsWith(returnUrl)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The status and transaction number are read from webView.getUrl(), the view's current
            // URL, rather than from the url argument. Only status "1" counts as success (code
            // 1000); any other or missing status reports failure with code 1001. The stored custom
            // colour is cleared before the listener is called.
            if (isReturnUrl(url)) {
                webView.stopLoading();
                Uri uri = Uri.parse(webView.getUrl());
                FPayListener fPayListener = JaltavioPay.getPayListener();
                if (fPayListener != null) {
                    viewProgress.setVisibility(View.GONE);
                    String status = uri.getQueryParameter("status");
                    String transactionNo = uri.getQueryParameter("transaction_no");
                    fPreference.setCustomColor("");
                    if ("1".equals(status)) {
                        fPayListener.onTransactionSuccess(transactionNo, "1000");
                    } else {
                        fPayListener.onTransactionFailure(getString(R.string.transaction_failed), transactionNo, "1001");
                    }
                }
                // The activity closes on a return URL even when no listener is registered.
                finish();
            } else {
                super.onPageFinished(view, url);
            }
            // Runs after every finished page, so on a return URL the progress view is set again
            // after it was hidden above; isLoading decides the final visibility.
            viewProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            viewProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers every click and text listener before initPaymentSetup so that the first responses
     * find the handlers and the fragment manager ready.
     */
    private void setupListener() {
        try {
            setWebSettings(webView);
            manager = getSupportFragmentManager();
            stateTxtWatcher = new StateTxtWatcher();
            stateTxtWatcher.setType(0);
            btnPay.setOnClickListener(this::handlePayClick);
            saveCardPayButton.setOnClickListener(this::handleSaveCardPayClick);
            txtState.setOnClickListener(this::handleStateClick);
            webView.setWebViewClient(new MyWebViewClient());
            txtExp.addTextChangedListener(new ExpTxtWatcher());
            txtCNo.addTextChangedListener(new CardTxtWatcher(txtCNo, imgCard));
            backIconImageView.setOnClickListener(this::handleBackIconClick);
            editBillingLayout.setOnClickListener(this::handleBillingToggleClick);
            saveThisCardLayout.setOnClickListener(this::handleSaveThisCardClick);
            addNewCardTextView.setOnClickListener(this::handleNewCardClick);
            findViewById(R.id.view_cty).setOnClickListener(this::handleCountryPickClick);
            initPaymentSetup();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one #RRGGBB colour to the header, both pay buttons, the status bar and the
     * save-this-card checkbox; a colour that cannot be parsed stops at the first failing call and
     * leaves the remaining views unchanged.
     */
    private void changeColor(String selectedColor) {
        try {
            titleLayout.setBackgroundColor(Color.parseColor(selectedColor));
            btnPay.setBackgroundColor(Color.parseColor(selectedColor));
            saveCardPayButton.setBackgroundColor(Color.parseColor(selectedColor));
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(selectedColor));
            saveThisCardCheckBoxImageView.setColorFilter(Color.parseColor(selectedColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Trimmed so that whitespace-only input counts as empty in the onPayClick checks.
     */
    private String getEdtValue(EditText edt) {
        return edt.getText().toString().trim();
    }

    /**
     * Finishes the activity first and then reports the failure to the listener held by
     * JaltavioPay, if there is one.
     */
    private void sendError(String msg, String transactionID, String code) {
        try {
            finish();
            FPayListener fPayListener = JaltavioPay.getPayListener();
            if (fPayListener != null) {
                fPayListener.onTransactionFailure(msg, transactionID, code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the most recent FRestApi is cancelled, because each request replaces the fRestApi
     * field.
     */
    @Override
    public void onDestroy() {
        try {
            FUtils.dismissDialog(alertDialog);
            if (fRestApi != null) {
                fRestApi.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Stores the upper-case alpha-3 code and shows the matching state input: a picker for USA and
     * Canada, free text for every other country.
     */
    public void onCountrySelected(Country country) {
        try {
            String alpha3 = country.getAlpha3().toUpperCase();
            // Selecting the country that is already set returns early, so the state and zip
            // entered for it are not wiped by showHideState.
            if (alpha3.equalsIgnoreCase(this.country)) {
                return;
            }
            this.country = alpha3;
            String name = country.getName();
            if (!TextUtils.isEmpty(name)) {
                txtCountry.setText(name);
            }
            if ("usa".equalsIgnoreCase(alpha3)) {
                showHideState(false, 1, 10, R.string.fls_u_zip);
            } else if ("can".equalsIgnoreCase(alpha3)) {
                showHideState(false, 2, 7, R.string.fls_c_zip);
            } else {
                showHideState(true, 0, 10, R.string.fls_zip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state code is what payments send while the name is only displayed, so txtState and state
     * can hold different text.
     */
    public void onStateSelected(State state) {
        this.state = state.getCode();
        txtState.setText(state.getName());
    }

    /**
     * Matches the code against both alpha-3 and alpha-2 forms ignoring case, so "ARE" and "ae"
     * find the same entry. An unknown code closes the screen with an invalid-country toast instead
     * of showing the form.
     */
    private void setDefaultCountry(String countryCode) {
        try {
            countryCode = countryCode.toLowerCase();
            Country selectCountry = null;
            boolean isFound = false;
            for (Country country : Countries.COUNTRIES) {
                if (countryCode.equalsIgnoreCase(country.getAlpha3()) || countryCode.equalsIgnoreCase(country.getAlpha2())) {
                    isFound = true;
                    selectCountry = country;
                    break;
                }
            }
            if (isFound) {
                onCountrySelected(selectCountry);
            } else {
                FUtils.dismissDialog(alertDialog);
                viewCard.setVisibility(View.GONE);
                viewProgress.setVisibility(View.GONE);
                finish();
                showToast(R.string.invalid_country);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback used when a lookup or session response throws: shows the new-card form with the
     * customer name if known, country ARE and Dubai for state, city and address, and zip "00000".
     */
    private void defaultValueSet() {
        try {
            FUtils.dismissDialog(alertDialog);
            titleTextView.setText(getResources().getString(R.string.fls_p_tt));
            viewCard.setVisibility(View.VISIBLE);
            viewProgress.setVisibility(View.GONE);
            newCardScrollView.setVisibility(View.VISIBLE);
            saveCardLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(fName)) {
                txtFName.setText(fName);
            }
            // The country is set before the state and zip are filled, because onCountrySelected
            // clears both through showHideState.
            setDefaultCountry("ARE");
            edtState.setText("Dubai");
            state = "Dubai";
            txtState.setText("Dubai");
            zipCode = "00000";
            modelData.setBilling_postal_code(zipCode);
            txtZip.setText(zipCode);
            txtCity.setText("Dubai");
            txtAddress.setText("Dubai");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The zip input settings passed by callers are currently not applied.
    private void showHideState(boolean isHide, int... zipInputConfig) {
        // Both state values and the zip text are cleared on every country change, and isHide true
        // means the free-text state field is shown while the picker is hidden.
        try {
            state = "";
            stateTxt = "";
            txtZip.setText("");
            edtState.setText("");
            txtState.setText("");
            viewState.setVisibility(isHide ? View.GONE : View.VISIBLE);
            viewEState.setVisibility(isHide ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the new-card payment body from the validated form fields and the session in
     * modelData: card, customer, empty saved-card credentials, 3-D Secure browser data, the
     * reference token, the device text and both device payloads. RequestPaymentResponse handles
     * the answer.
     */
    private void proceedPayment() {
        try {
            showProgress();
            JSONObject requestPaymentObject = new JSONObject();
            JSONObject orderObject = new JSONObject();
            JSONObject cardObject = new JSONObject();
            cardObject.put("card_cvv", cardCvv);
            cardObject.put("card_exp", cardExp);
            cardObject.put("card_number", cardNo);
            // The holder name is split at its first space, e.g. "Ann Lee Smith" gives first_name
            // "Ann" and last_name "Lee Smith"; a name without a space is sent as both first and
            // last name.
            int spaceIndex = cardHolderName.indexOf(' ');
            if (spaceIndex == -1) {
                cardObject.put("first_name", cardHolderName);
                cardObject.put("last_name", cardHolderName);
            } else {
                String firstName = cardHolderName.substring(0, spaceIndex);
                String lastName = cardHolderName.substring(spaceIndex + 1);
                cardObject.put("first_name", firstName);
                cardObject.put("last_name", lastName);
            }
            cardObject.put("card_save", cardSave);
            orderObject.put("card", cardObject);
            JSONObject customerObject = new JSONObject();
            customerObject.put("address", address);
            customerObject.put("city", city);
            customerObject.put("country", country);
            customerObject.put("phone_number", modelData.getCustomer_mobile());
            customerObject.put("email", modelData.getCustomer_email());
            // The customer name sent here is the session name in fName, not the holder name typed
            // on the card.
            customerObject.put("name", fName);
            customerObject.put("phone_code", modelData.getCustomer_phone_code());
            customerObject.put("postal_code", zipCode);
            // The state comes from whichever input is visible: the typed text for free-text
            // countries, the picked state code for USA and Canada.
            customerObject.put("state", viewEState.getVisibility() == View.VISIBLE ? stateTxt : state);
            orderObject.put("customer", customerObject);
            JSONObject paymentObject = new JSONObject();
            paymentObject.put("card_customer_email", "");
            paymentObject.put("card_customer_password", "");
            paymentObject.put("card_customer_token", "");
            paymentObject.put("customer_address_id", "");
            paymentObject.put("customer_unique_reference", modelData.getCustomer_unique_reference());
            // A new-card payment sends empty saved-card credentials and pay_via_saved "No", the
            // counterpart of the saved-card body in saveCardViaPayment.
            paymentObject.put("pay_via_saved", "No");
            orderObject.put("payment", paymentObject);
            JSONObject browserDetailsObject = new JSONObject();
            browserDetailsObject.put("deviceChannel", "APP");
            browserDetailsObject.put("threeDSCompInd", "Y");
            browserDetailsObject.put("notificationURL", "https://notificationURL.com");
            JSONObject browserInfoObject = new JSONObject();
            browserInfoObject.put("browserAcceptHeader", "application/json");
            browserInfoObject.put("browserJavaEnabled", true);
            browserInfoObject.put("browserLanguage", "en");
            browserInfoObject.put("browserTZ", "0");
            browserInfoObject.put("browserUserAgent", browserUserAgent);
            browserInfoObject.put("browserColorDepth", "30");
            browserInfoObject.put("browserScreenHeight", String.valueOf(screenHeight));
            browserInfoObject.put("browserScreenWidth", String.valueOf(screenWidth));
            browserInfoObject.put("browserJavascriptEnabled", true);
            browserInfoObject.put("browserIP", ipAddress);
            browserInfoObject.put("challengeWindowSize", "05");

            browserDetailsObject.put("browserInfo", browserInfoObject);
            requestPaymentObject.put("browserDetails", browserDetailsObject);
            JSONObject transactionObject = new JSONObject();
            transactionObject.put("cancel_url", "");
            transactionObject.put("reference_token", modelData.getReferenceToken());
            transactionObject.put("success_url", "");
            orderObject.put("transaction", transactionObject);
            requestPaymentObject.put("order", orderObject);
            requestPaymentObject.put("samsung_pay_token", "");
            // deviceDetails is sent as HashMap.toString text in the form {key=value, ...}, not as
            // a nested JSON object.
            requestPaymentObject.put("deviceDetails", deviceDetails.toString());
            requestPaymentObject.put("zalvetia_payload", zalvetiaPayLoadResponse);
            requestPaymentObject.put("payload", seonPayLoadResponse);

            requestPaymentObject.put("access_from", "android_sdk");
            fRestApi = new FRestApi(this);
            fRestApi.setSecretKey(modelData.getSecretKey());
            fRestApi.setCallBackListener(new RequestPaymentResponse());
            fRestApi.hideReference();
            fRestApi.paymentRequestSApi("payment-request", requestPaymentObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pays with the highlighted saved card: the CVV comes from the card's card_cvv and the
     * credentials from the fields filled when the selected row was bound. The billing data is
     * still read from the new-card form fields, so it reflects whatever they currently hold.
     */
    private void saveCardViaPayment() {
        try {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            city = getEdtValue(txtCity);
            fName = getEdtValue(txtFName);
            cardExp = getEdtValue(txtExp);
            zipCode = getEdtValue(txtZip);
            state = FUtils.clearNull(state);
            stateTxt = getEdtValue(edtState);
            address = getEdtValue(txtAddress);
            cardNo = getEdtValue(txtCNo).replaceAll("\\s", "");

            // card_cvv is cleared every time the row is bound and refilled by the CVV text
            // watcher, so this check sees only what was typed since the last refresh of the list.
            if (customerCardListList.get(selectedPosition).card_cvv.length() < 3) {
                showToast(R.string.fls_inv_cvv);
                return;
            }

            hideKeyBoard(ActJaltavioPay.this);
            showProgress();

            JSONObject requestPaymentObject = new JSONObject();
            JSONObject orderObject = new JSONObject();
            JSONObject cardObject = new JSONObject();
            cardObject.put("card_cvv", customerCardListList.get(selectedPosition).card_cvv);
            int spaceIndex = fName.indexOf(' ');
            if (spaceIndex == -1) {
                cardObject.put("first_name", fName);
                cardObject.put("last_name", fName);
            } else {
                String firstName = fName.substring(0, spaceIndex);
                String lastName = fName.substring(spaceIndex + 1);
                cardObject.put("first_name", firstName);
                cardObject.put("last_name", lastName);
            }
            cardObject.put("card_save", "No");
            orderObject.put("card", cardObject);
            JSONObject customerObject = new JSONObject();
            customerObject.put("address", address);
            customerObject.put("city", city);
            customerObject.put("country", country);
            customerObject.put("phone_number", modelData.getCustomer_mobile());
            customerObject.put("email", modelData.getCustomer_email());
            customerObject.put("name", fName);
            customerObject.put("phone_code", modelData.getCustomer_phone_code());
            // The postal code is upper-cased for saved-card payments, while proceedPayment sends
            // it as entered.
            customerObject.put("postal_code", zipCode.toUpperCase());
            customerObject.put("state", viewEState.getVisibility() == View.VISIBLE ? stateTxt : state);
            orderObject.put("customer", customerObject);
            JSONObject paymentObject = new JSONObject();
            paymentObject.put("card_customer_email", cardCustomerEmail);
            paymentObject.put("card_customer_password", cardCustomerPassword);
            paymentObject.put("card_customer_token", cardCustomerToken);
            paymentObject.put("customer_address_id", saveCardAddressID);
            paymentObject.put("customer_unique_reference", modelData.getCustomer_unique_reference());
            paymentObject.put("pay_via_saved", "Yes");
            orderObject.put("payment", paymentObject);
            JSONObject browserDetailsObject = new JSONObject();

            browserDetailsObject.put("deviceChannel", "APP");
            browserDetailsObject.put("threeDSCompInd", "Y");
            browserDetailsObject.put("notificationURL", "https://notificationURL.com");

            JSONObject browserInfoObject = new JSONObject();
            browserInfoObject.put("browserAcceptHeader", "application/json");

            browserInfoObject.put("browserJavaEnabled", true);
            browserInfoObject.put("browserLanguage", "en");
            browserInfoObject.put("browserTZ", "0");
            browserInfoObject.put("browserUserAgent", browserUserAgent);
            browserInfoObject.put("browserColorDepth", "30");
            browserInfoObject.put("browserScreenHeight", String.valueOf(screenHeight));
            browserInfoObject.put("browserScreenWidth", String.valueOf(screenWidth));
            browserInfoObject.put("browserJavascriptEnabled", true);
            browserInfoObject.put("browserIP", ipAddress);
            browserInfoObject.put("challengeWindowSize", "05");

            browserDetailsObject.put("browserInfo", browserInfoObject);
            requestPaymentObject.put("browserDetails", browserDetailsObject);

            JSONObject transactionObject = new JSONObject();
            transactionObject.put("cancel_url", "");
            transactionObject.put("reference_token", modelData.getReferenceToken());
            transactionObject.put("success_url", "");
            orderObject.put("transaction", transactionObject);
            requestPaymentObject.put("order", orderObject);
            requestPaymentObject.put("zalvetia_payload", zalvetiaPayLoadResponse);
            requestPaymentObject.put("payload", seonPayLoadResponse);

            requestPaymentObject.put("samsung_pay_token", "");
            requestPaymentObject.put("access_from", "android_sdk");
            requestPaymentObject.put("deviceDetails", deviceDetails.toString());
            fRestApi = new FRestApi(this);
            fRestApi.setSecretKey(modelData.getSecretKey());
            fRestApi.setCallBackListener(new RequestPaymentResponse());
            fRestApi.hideReference();
            fRestApi.paymentRequestSApi("payment-request", requestPaymentObject);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success with a non-empty reference token, stores the token and calls callGetAccessReq
     * with no address details, so ResponseAccessReq falls back to session values and fixed
     * defaults. Other outcomes end the screen with an error code.
     */
    public class ResponseInitializeSetup implements FRestApi.ResponseListener {

        @Override
        public void onResponse(FApiResult result) {
            try {
                if (result.isDataSuccess()) {
                    if (!TextUtils.isEmpty(result.getData().getReferenceToken())) {
                        fPreference.saveRefToken(result.getData().getReferenceToken());
                        if (FUtils.isNetworkAvailable(ActJaltavioPay.this)) {
                            callGetAccessReq("", null);
                        } else {
                            showToast(R.string.no_internet_connection);
                        }
                    } else {
                        sendResultError(result, "1005");
                    }
                } else {

                    // Known messages are matched ignoring case: the unauthorized/invalid token
                    // text maps to 1004, the two integration-settings texts map to 1003, and
                    // anything else stays 1005.
                    String responseMessage = result.getMessage();
                    String responseCode = "1005";
                    if (responseMessage.equalsIgnoreCase("Unauthorized access/Invalid reference token")) {
                        responseCode = "1004";
                    } else if (responseMessage.equalsIgnoreCase(
                            "Invalid Integration settings! Kindly check both jaltavio merchant application settings " +
                                    "and your integration keys") || responseMessage.equalsIgnoreCase("Invalid Application settings")) {
                        responseCode = "1003";
                    }
                    sendResultError(result, responseCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A passing BIN check leads to proceedPayment. A failure with the message "Bin response" puts
     * the form back with an invalid-card toast so the user can correct the number; every other
     * failure ends the screen with code 1005.
     */
    public class CardValidationResponse implements FRestApi.ResponseListener {

        @Override
        public void onResponse(FApiResult result) {
            try {
                if (result.isSuccess()) {
                    if (FUtils.isNetworkAvailable(ActJaltavioPay.this)) {
                        proceedPayment();
                    } else {
                        showToast(R.string.no_internet_connection);
                    }
                } else {
                    String responseMessage = result.getMessage();
                    if (!TextUtils.isEmpty(responseMessage)) {
                        if (!result.isSuccess()) {
                            if (responseMessage.equalsIgnoreCase("Bin response")) {
                                FUtils.dismissDialog(alertDialog);
                                isLoading = false;
                                webView.setVisibility(View.GONE);
                                viewCard.setVisibility(View.VISIBLE);
                                viewProgress.setVisibility(View.GONE);
                                showToast(R.string.fls_inv_cno);
                            } else {
                                sendResultError(result, "1005");
                            }
                        } else {
                            sendResultError(result, "1005");
                        }
                    } else {
                        sendResultError(result, "1005");

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the session details and also receives the Zalvetia device result through
     * ZalvetiaListener, so the same instance is passed both as the REST callback and to
     * Zalvetia.getDeviceDetails.
     */
    public class ResponseAccessReq implements FRestApi.ResponseListener, ZalvetiaListener {

        /**
         * Both store methods write the same field; the seon branch passes storeSeonPayloadAlt and
         * the fallback branch passes storeSeonPayload.
         */
        void storeSeonPayload(String payload) {
            seonPayLoadResponse = payload;
        }

        void storeSeonPayloadAlt(String payload) {
            seonPayLoadResponse = payload;
        }

        String apiModuleType;
        ApiAddressDetails apiAddressDetails;

        public ResponseAccessReq(String apiModuleType, ApiAddressDetails apiAddressDetails) {
            this.apiModuleType = apiModuleType;
            this.apiAddressDetails = apiAddressDetails;
        }

        @Override
        public void onResponse(FApiResult result) {
            try {
                if (result.isDataSuccess()) {
                    ModelData sessionData = result.getData();
                    Merchant merchant = sessionData.getMerchant();

                    // The secret key in modelData is emptied here, and both later payment requests
                    // read their key from modelData.
                    modelData.setSecretKey("");
                    modelData.setReferenceToken(sessionData.getReferenceToken());
                    modelData.setTransactionAmt(sessionData.getTransactionAmt());
                    modelData.setApiTransactionNo(sessionData.getTransactionNo());
                    modelData.setCustomer_unique_reference(sessionData.getCustomer_unique_reference());
                    modelData.setCard_list(sessionData.getCard_list());
                    modelData.setCustomer_mobile(sessionData.getCustomer_mobile());
                    modelData.setBilling_postal_code(sessionData.getBilling_postal_code());
                    modelData.setCustomer_email(sessionData.getCustomer_email());
                    modelData.setCustomer_phone_code(sessionData.getCustomer_phone_code());
                    saveCardAddressID = sessionData.getCustomer_address_id();
                    String customerName = result.getData().getCustomer_name().trim();
                    String customerEmail = result.getData().getCustomer_email().trim();
                    String customerMobile = result.getData().getCustomer_mobile().trim();
                    String orderAmt = sessionData.getTransactionAmt();
                    String changeAmt = sessionData.getPayable_amount_in_sender_currency();

                    // Both amounts are parsed before any validation, so a missing or non-numeric
                    // amount throws and the catch below shows the default form.
                    double trAmt = Double.parseDouble(orderAmt);
                    double changeAmount = Double.parseDouble(changeAmt);

                    String payLoadType = result.getData().getPayloadOption();

                    // The session customer must have a name matching the same regex as the holder
                    // name, a non-empty valid email, a mobile number and a payable amount above
                    // zero; the first failure closes the screen with a toast.
                    if (!customerName.matches("^[a-zA-Z][a-zA-Z_ ]*$")) {
                        showToast(R.string.fls_inv_customer_name);
                        finish();
                        return;
                    } else if (TextUtils.isEmpty(customerEmail)) {
                        finish();
                        showToast(R.string.customer_email_empty);
                        return;
                    } else if (!validEmail(customerEmail)) {
                        finish();
                        showToast(R.string.customer_email_invalid);
                        return;
                    } else if (TextUtils.isEmpty(customerMobile)) {
                        finish();
                        showToast(R.string.customer_mobile_number_empty);
                        return;
                    } else if (changeAmount < 0 || changeAmount == 0) {
                        finish();
                        showToast(R.string.order_amount_invalid);
                        return;
                    }
                    // Builds the button text from the fls_pay string, the payable amount in sender
                    // currency with two decimals and the currency, e.g. 12.5 and "AED" give
                    // "<fls_pay> 12.50 AED".
                    String pay = "" + getString(R.string.fls_pay) + " " + String.format(Locale.ENGLISH, "%.2f", changeAmount) + " " + sessionData.getSender_currency();
                    btnPay.setText(pay);
                    saveCardPayButton.setText(pay);
                    // fName is set from the session here, and onPayClick and proceedPayment rely
                    // on this value.
                    fName = sessionData.getCustomer_name().trim();
                    if (!TextUtils.isEmpty(fName)) {
                        txtFName.setText(fName);
                    }
                    // A stored custom colour takes precedence; otherwise the merchant theme is
                    // used if it matches #RRGGBB, and any other value, including an empty one, is
                    // replaced by "#1654C3", which is also stored in customColor.
                    if (!TextUtils.isEmpty(customColor)) {
                        changeColor(customColor);
                    } else {
                        String themeColor = merchant.getThemeColor().trim();
                        if (!themeColor.isEmpty()) {
                            if (themeColor.matches(colorCodeRegex)) {
                                customColor = themeColor;
                                changeColor(themeColor);
                            } else {
                                customColor = "#1654C3";
                                changeColor("#1654C3");
                            }
                        } else {
                            customColor = "#1654C3";
                            changeColor("#1654C3");
                        }
                    }
                    // Saving a new card is only offered when the session has a customer unique
                    // reference, and cardSave is reset to match.
                    if (!TextUtils.isEmpty(sessionData.getCustomer_unique_reference())) {
                        cardSave = "Yes";
                        saveThisCardLayout.setVisibility(View.VISIBLE);
                    } else {
                        cardSave = "No";
                        saveThisCardLayout.setVisibility(View.GONE);
                    }
                    // A non-empty saved-card list opens the saved-card view and copies the cards
                    // into customerCardDetails; otherwise the new-card form is shown.
                    List<ModelData.CustomerCardList> customerCardListData = sessionData.getCustomerCardListList();
                    if (customerCardListData != null && (customerCardListData.size() != 0)) {
                        FUtils.dismissDialog(alertDialog);
                        titleTextView.setText(getResources().getString(R.string.save_cards_list));
                        viewCard.setVisibility(View.VISIBLE);
                        newCardScrollView.setVisibility(View.GONE);
                        saveCardLayout.setVisibility(View.VISIBLE);
                        viewProgress.setVisibility(View.GONE);
                        ActJaltavioPay.this.customerCardDetails.clear();
                        ActJaltavioPay.this.customerCardDetails.addAll(customerCardListData);
                        saveCardListAdapter(customerCardDetails);
                    } else {
                        FUtils.dismissDialog(alertDialog);
                        titleTextView.setText(getResources().getString(R.string.fls_p_tt));
                        viewCard.setVisibility(View.VISIBLE);
                        viewProgress.setVisibility(View.GONE);
                        newCardScrollView.setVisibility(View.VISIBLE);
                        saveCardLayout.setVisibility(View.GONE);
                    }
                    String billingCountry = sessionData.getBilling_country().trim();

                    // Without address details the billing country falls back from the session
                    // billing country to the session country code and then to "ARE", and empty
                    // state, zip, city and address use Dubai or "00000". With address details the
                    // second fallback for each value is the geolocation result instead.
                    if (apiAddressDetails == null) {

                        if (billingCountry.isEmpty()) {
                            billingCountry = sessionData.getCountryCode();
                            if (TextUtils.isEmpty(billingCountry)) {
                                billingCountry = "ARE";
                            }
                        }
                        // setDefaultCountry runs before the state and zip are filled because
                        // choosing a country clears them.
                        setDefaultCountry(billingCountry);

                        String billingState = sessionData.getBilling_state().trim();
                        String billingPostalCode = sessionData.getBilling_postal_code().trim();
                        if (!TextUtils.isEmpty(billingState)) {
                            edtState.setText(billingState);
                        } else {
                            edtState.setText("Dubai");
                        }
                        if (!TextUtils.isEmpty(billingState)) {
                            state = billingState;
                            txtState.setText(state);
                        } else {
                            state = "Dubai";
                            txtState.setText(state);
                        }
                        if (!TextUtils.isEmpty(billingPostalCode)) {
                            txtZip.setText(billingPostalCode);
                        } else {
                            // In this fallback zipCode is assigned along with the field; when the
                            // session has a postal code, only the field is set and zipCode is read
                            // from it later at payment time.
                            zipCode = "00000";
                            modelData.setBilling_postal_code(zipCode);
                            txtZip.setText(zipCode);
                        }


                        String customerCity = sessionData.getCustomer_city().trim();
                        if (!TextUtils.isEmpty(customerCity)) {
                            txtCity.setText(customerCity);
                        } else {
                            txtCity.setText("Dubai");
                        }

                        String customerAddress = sessionData.getCustomer_address().trim();

                        if (!TextUtils.isEmpty(customerAddress)) {
                            txtAddress.setText(customerAddress);
                        } else {
                            txtAddress.setText("Dubai");
                        }

                    } else {
                        if (billingCountry.isEmpty()) {
                            billingCountry = sessionData.getCountryCode();
                            if (TextUtils.isEmpty(billingCountry)) {
                                billingCountry = apiAddressDetails.getCountryCode();
                            }
                        }
                        setDefaultCountry(billingCountry);

                        String billingState = sessionData.getBilling_state().trim();
                        String billingPostalCode = sessionData.getBilling_postal_code().trim();
                        if (!TextUtils.isEmpty(billingState)) {
                            edtState.setText(billingState);
                        } else {
                            edtState.setText(apiAddressDetails.getRegionName());
                        }
                        if (!TextUtils.isEmpty(billingState)) {
                            state = billingState;
                            txtState.setText(state);
                        } else {
                            state = apiAddressDetails.getRegionName();
                            txtState.setText(state);
                        }
                        if (!TextUtils.isEmpty(billingPostalCode)) {
                            txtZip.setText(billingPostalCode);
                        } else {
                            zipCode = apiAddressDetails.getZip();
                            modelData.setBilling_postal_code(zipCode);
                            txtZip.setText(zipCode);
                        }

                        String customerCity = sessionData.getCustomer_city().trim();
                        if (!TextUtils.isEmpty(customerCity)) {
                            txtCity.setText(customerCity);
                        } else {
                            txtCity.setText(apiAddressDetails.getCity());
                        }

                        String customerAddress = sessionData.getCustomer_address().trim();

                        if (!TextUtils.isEmpty(customerAddress)) {
                            txtAddress.setText(customerAddress);
                        } else {
                            txtAddress.setText(apiAddressDetails.getCity());
                        }
                    }


                    // payloadOption selects device collection: "zalvetia" runs only Zalvetia,
                    // "seon" runs only the v_2 path with storeSeonPayloadAlt, and any other value
                    // runs both, the v_2 path with storeSeonPayload.
                    if ("zalvetia".equals(payLoadType)) {
                        new Zalvetia(ActJaltavioPay.this, "YOUR_ZALVETIA_PUBLIC_KEY").getDeviceDetails(this);
                    } else if ("seon".equals(payLoadType)) {
                        // The session id prefers mobile, then email, then name; since the checks
                        // above return when the mobile is empty, the mobile number is what is used
                        // here.
                        String sessionId = customerName;
                        if (!TextUtils.isEmpty(customerMobile)) {
                            sessionId = customerMobile;
                        } else if (!TextUtils.isEmpty(customerEmail)) {
                            sessionId = customerEmail;
                        }

                        f_2 fDeviceConfig = new f_2();

                        Context context = getApplicationContext();
                        // The message is only logged; construction continues with whatever context
                        // and session id are present.
                        if (context == null || sessionId == null || sessionId.isEmpty()) {
                            Log.e("SEON", "Seon object should be configured first with a context and a session_id!");
                        }
                        v_2 seon = new v_2(context, sessionId, fDeviceConfig);


                        // The seon branch writes false to Le.a_2.b before the call, while the
                        // fallback branch below writes true.
                        Le.a_2.b = false;

                        try {
                            seon.C(this::storeSeonPayloadAlt);
                        } catch (b_2 e) {
                            e.printStackTrace();
                        }
                    } else {
                        new Zalvetia(ActJaltavioPay.this, "YOUR_ZALVETIA_PUBLIC_KEY").getDeviceDetails(this);
                        String sessionId = customerName;
                        if (!TextUtils.isEmpty(customerMobile)) {
                            sessionId = customerMobile;
                        } else if (!TextUtils.isEmpty(customerEmail)) {
                            sessionId = customerEmail;
                        }
                        f_2 fDeviceConfig = new f_2();

                        Context context = getApplicationContext();
                        if (context == null || sessionId == null || sessionId.isEmpty()) {
                            Log.e("SEON", "Seon object should be configured first with a context and a session_id!");
                        }
                        v_2 seon = new v_2(context, sessionId, fDeviceConfig);


                        Le.a_2.b = true;

                        try {
                            seon.C(this::storeSeonPayload);
                        } catch (b_2 e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    String responseMessage = result.getMessage();
                    String responseCode = "1005";
                    if (responseMessage.equalsIgnoreCase("Unauthorized access/Invalid reference token")) {
                        responseCode = "1004";
                    } else if (responseMessage.equalsIgnoreCase(
                            "Invalid Integration settings! Kindly check both jaltavio merchant application settings " +
                                    "and your integration keys") || responseMessage.equalsIgnoreCase("Invalid Application settings")) {
                        responseCode = "1003";
                    }
                    sendResultError(result, responseCode);
                }
            } catch (Exception e) {
                // Any exception while applying the session, such as a failed amount parse, leaves
                // the user on the new-card form with the built-in defaults instead of an empty
                // screen.
                e.printStackTrace();
                defaultValueSet();
            }
        }

        /**
         * Stored for the next payment request; onFailure leaves the field empty.
         */
        @Override
        public void onSuccess(String payload) {
            zalvetiaPayLoadResponse = payload;
        }

        @Override
        public void onFailure(String errorMsg) {
        }
    }

    /**
     * Handles the payment answer. A successful result with success "1" finishes directly when
     * threed_secure is "0", loads the redirect URL when it is "1" with no 3-D view, posts the
     * challenge form for "2", and posts the PaReq form for any other value, including "1" with a
     * 3-D view. Every failure is reported with code 1001.
     */
    public class RequestPaymentResponse implements FRestApi.ResponseListener {
        @Override
        public void onResponse(FApiResult result) {
            try {
                if (result.isDataSuccess()) {
                    FUtils.dismissDialog(alertDialog);
                    isLoading = false;
                    viewProgress.setVisibility(View.GONE);
                    if (result.isDataSuccess()) {
                        if (result.getData().getSuccess().equals("1")) {
                            String threedSecure = result.getData().getThreed_secure();
                            ThreedView threeDView = result.getData().getThreeDView();
                            if (threedSecure.equals("0")) {
                                FPayListener fPayListener = JaltavioPay.getPayListener();
                                if (fPayListener != null) {
                                    fPreference.setCustomColor("");
                                    fPayListener.onTransactionSuccess(result.getData().getTransactionNo(), "1000");
                                }
                                finish();
                            } else if (threedSecure.equals("1") && threeDView == null) {
                                String redirectUrl = result.getData().getRedirect_url();
                                if (!TextUtils.isEmpty(redirectUrl)) {
                                    webView.setVisibility(View.VISIBLE);
                                    webView.loadUrl(redirectUrl);
                                }
                            } else {
                                if (threedSecure.equals("2")) {
                                    webView.setVisibility(View.VISIBLE);
                                    // loadDataWithBaseURL with a null base URL and "about:blank"
                                    // as history URL is used so the generated form page can submit
                                    // itself to the ACS URL on load.
                                    webView.loadDataWithBaseURL(null, challengeFormHtml(threeDView), "text/html", "utf-8", "about:blank");
                                } else {
                                    webView.setVisibility(View.VISIBLE);
                                    webView.loadDataWithBaseURL(null, paReqFormHtml(threeDView), "text/html", "utf-8", "about:blank");
                                }
                            }
                        } else {
                            sendError(getString(R.string.payment_error), result.getData().getTransactionNo(), "1001");
                            isLoading = false;
                            viewProgress.setVisibility(View.GONE);
                            finish();
                        }
                    } else {
                        sendError(getString(R.string.payment_error), result.getData().getTransactionNo(), "1001");
                        isLoading = false;
                        viewProgress.setVisibility(View.GONE);
                        finish();
                    }
                } else {
                    // The transaction number is passed on only when the failed response includes
                    // data with a non-empty number; otherwise an empty string is sent.
                    String transactionNo = "";
                    if (result.getData() != null) {
                        transactionNo = result.getData().getTransactionNo();
                        if (TextUtils.isEmpty(transactionNo)) {
                            transactionNo = "";
                        }
                    }
                    sendError(getString(R.string.payment_error), transactionNo, "1001");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * In "initialize" mode it fills city, address, country, zip and state from the Intent order,
     * with geolocation values or fixed defaults as fallback, writes the chosen values back into
     * the order, and then calls initializeSetup. In any other mode it forwards to callGetAccessReq
     * with the details, or with null when the lookup failed.
     */
    public class AddressDetailsResponse implements FAddressRestApi.ResponseListener {

        String apiModule;

        public AddressDetailsResponse(String apiModule) {
            this.apiModule = apiModule;
        }

        @Override
        public void onResponse(ApiAddressDetails addressDetails) {
            try {
                if (addressDetails.isSuccess()) {
                    if (apiModule.equalsIgnoreCase("initialize")) {
                        String customerCity = customer.getCity().trim();
                        if (!TextUtils.isEmpty(customerCity)) {
                            txtCity.setText(customerCity);
                        } else {
                            txtCity.setText(addressDetails.getCity());
                            customer.setCity(addressDetails.getCity().trim());
                        }
                        String customerAddress = customer.getAddress().trim();
                        if (!TextUtils.isEmpty(customerAddress)) {
                            txtAddress.setText(customerAddress);
                        } else {
                            txtAddress.setText(addressDetails.getCity());
                            customer.setAddress(addressDetails.getCity().trim());
                        }
                        String orderCountry = orderData.getCountry();
                        if (orderCountry.isEmpty() || TextUtils.isEmpty(orderCountry)) {
                            orderCountry = addressDetails.getCountryCode();
                            if (TextUtils.isEmpty(orderCountry)) {
                                orderCountry = "ARE";
                            }
                        }
                        orderData.setCountry(orderCountry.toLowerCase());
                        // The country is stored in the order in lower case but passed to
                        // setDefaultCountry as given, which matches ignoring case anyway.
                        setDefaultCountry(orderCountry);
                        zipCode = orderData.getPostalCode().trim();
                        if (!TextUtils.isEmpty(zipCode)) {
                            txtZip.setText(zipCode);
                        } else {
                            zipCode = addressDetails.getZip();
                            orderData.setPostalCode(addressDetails.getZip());
                            txtZip.setText(addressDetails.getZip());
                            orderData.setPostalCode(addressDetails.getZip());
                        }
                        // state and stateTxt both come from the order's state after any fallback,
                        // so the picker value and the free-text field start out with the same
                        // text.
                        state = orderData.getState().trim();
                        if (!TextUtils.isEmpty(state)) {
                            txtState.setText(state);
                        } else {
                            orderData.setState(addressDetails.getRegionName());
                            state = addressDetails.getRegionName();
                            txtState.setText(state);
                            orderData.setState(addressDetails.getRegionName());
                        }
                        stateTxt = orderData.getState().trim();
                        if (!TextUtils.isEmpty(stateTxt)) {
                            edtState.setText(stateTxt);
                        } else {
                            edtState.setText(addressDetails.getRegionName());
                            orderData.setState(addressDetails.getRegionName());
                        }

                        if (!TextUtils.isEmpty(customColor)) {
                            changeColor(customColor);
                        }
                        initializeSetup();
                    } else {
                        callGetAccessReq(apiModule, addressDetails);
                    }
                } else {
                    // The failed-lookup path mirrors the successful one, using "Dubai", "ARE" and
                    // "00000" where the geolocation values would have been used.
                    if (apiModule.equalsIgnoreCase("initialize")) {
                        String customerCity = customer.getCity().trim();
                        if (!TextUtils.isEmpty(customerCity)) {
                            txtCity.setText(customerCity);
                        } else {
                            customer.setCity("Dubai");
                            txtCity.setText("Dubai");
                        }
                        String customerAddress = customer.getAddress().trim();
                        if (!TextUtils.isEmpty(customerAddress)) {
                            txtAddress.setText(customerAddress);
                        } else {
                            customer.setAddress("Dubai");
                            txtAddress.setText("Dubai");
                        }
                        String orderCountry = orderData.getCountry();
                        if (TextUtils.isEmpty(orderCountry)) {
                            orderCountry = "ARE";
                        }
                        orderData.setCountry(orderCountry.toLowerCase());
                        setDefaultCountry(orderCountry);
                        zipCode = orderData.getPostalCode().trim();
                        if (!TextUtils.isEmpty(zipCode)) {
                            txtZip.setText(zipCode);
                        } else {
                            zipCode = "00000";
                            orderData.setPostalCode(zipCode);
                            txtZip.setText(zipCode);
                        }

                        state = orderData.getState().trim();
                        if (!TextUtils.isEmpty(state)) {
                            txtState.setText(state);
                        } else {
                            orderData.setState("Dubai");
                            state = "Dubai";
                            txtState.setText("Dubai");
                        }
                        stateTxt = orderData.getState().trim();
                        if (!TextUtils.isEmpty(stateTxt)) {
                            edtState.setText(stateTxt);
                        } else {
                            edtState.setText("Dubai");
                            orderData.setState("Dubai");
                        }

                        if (!TextUtils.isEmpty(customColor)) {
                            changeColor(customColor);
                        }
                        initializeSetup();
                    } else {
                        callGetAccessReq(apiModule, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                defaultValueSet();
            }
        }
    }

    /**
     * Shows saved cards with a selection tick, a CVV field for the selected row and a delete
     * button; selection changes rebind the whole list, and deletions go through the
     * ActivityListener.
     */
    public class SavedCardListAdapter extends RecyclerView.Adapter<SavedCardListAdapter.ViewHolder> {
        private final ActivityListener activityListener;

        public SavedCardListAdapter(List<ModelData.CustomerCardList> customerCardListList,
                ActivityListener activityListener) {
            // This assignment points the activity's customerCardListList at the list passed in, so
            // saveCardViaPayment reads the CVV from the same objects this adapter edits.
            ActJaltavioPay.this.customerCardListList = customerCardListList;
            this.activityListener = activityListener;
        }

        /**
         * The row position is read from the tag set in onBindViewHolder, and the full refresh
         * clears every stored CVV, so the user re-enters it for the new selection.
         */
        void itemCheckChanged(View view) {
            selectedPosition = (Integer) view.getTag();
            notifyDataSetChanged();
        }

        /**
         * Uses the shared debounce and sends a three-item array of id, card customer token and
         * unique reference, the layout updateAction's delete branch reads.
         */
        void onDeleteClick(View view) {
            if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
                mLastClickTime = SystemClock.elapsedRealtime();
                String[] cardData = new String[3];
                int position = (Integer) view.getTag();
                cardData[0] = customerCardListList.get(position).getId();
                cardData[1] = customerCardListList.get(position).getCard_customer_token();
                cardData[2] = customerCardListList.get(position).getCustomer_unique_reference();
                if (activityListener != null) {
                    activityListener.updateAction(DELETE_CARD_DETAILS, cardData);
                }
            }
        }

        @Override
        public int getItemCount() {
            return customerCardListList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                ModelData.CustomerCardList card = customerCardListList.get(position);
                if (card != null) {
                    String lastDigits = card.getCard_no();
                    if (!TextUtils.isEmpty(lastDigits)) {
                        holder.cardNumberTextView.setText("XXXX XXXX XXXX " + lastDigits);
                    }
                    // Binding the selected row copies its token, email and password into the
                    // activity fields that saveCardViaPayment sends, so the credentials follow the
                    // last bind of that row.
                    if (position == selectedPosition) {
                        cardCustomerToken = customerCardListList.get(selectedPosition).getCard_customer_token();
                        cardCustomerEmail = customerCardListList.get(selectedPosition).getCard_customer_email();
                        cardCustomerPassword = customerCardListList.get(selectedPosition).getCard_customer_password();
                        holder.tickImageView.setVisibility(View.VISIBLE);
                        holder.cvvEditText.setVisibility(View.VISIBLE);
                    } else {
                        holder.tickImageView.setVisibility(View.GONE);
                        holder.cvvEditText.setVisibility(View.GONE);
                    }
                    // The stored CVV and its field are reset on each bind, so a CVV is never
                    // carried over from an earlier selection or refresh.
                    card.card_cvv = "";
                    holder.cvvEditText.setText("");
                    holder.tickImageView.setColorFilter(Color.parseColor(customColor));
                    holder.cardSelectorLayout.setTag(position);
                    holder.deleteImageView.setTag(position);
                    holder.cvvEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Empty text is ignored so that clearing the field during binding does
                            // not overwrite the value, and the CVV is always written to the
                            // currently selected card, not to this row's position.
                            if (!editable.toString().trim().isEmpty()) {
                                customerCardListList.get(selectedPosition).card_cvv = editable.toString().trim();
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        }
                    });
                    holder.deleteImageView.setOnClickListener(this::onDeleteClick);
                    holder.cardSelectorLayout.setOnClickListener(this::itemCheckChanged);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout.saved_card_list_adapter, group, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView tickImageView;
            private final TextView cardNumberTextView;
            private final EditText cvvEditText;
            private final LinearLayout cardSelectorLayout;
            private final ImageView deleteImageView;

            public ViewHolder(View view) {
                super(view);
                tickImageView = view.findViewById(R.id.tickImageView);
                cardNumberTextView = view.findViewById(R.id.cardNumberTextView);
                cvvEditText = view.findViewById(R.id.cvvEditText);
                cardSelectorLayout = view.findViewById(R.id.cardSelectorLayout);
                deleteImageView = view.findViewById(R.id.deleteImageView);
            }
        }
    }

    private void showToast(int resource) {
        Toast.makeText(ActJaltavioPay.this, resource, Toast.LENGTH_SHORT).show();
    }

    /**
     * The colour update runs on the calling thread while the visibility change is posted to the UI
     * thread; the form and WebView are hidden so only the spinner shows until a response handler
     * restores a view.
     */
    private void showProgress() {
        if (!TextUtils.isEmpty(customColor)) {
            customColor = FUtils.changeProgressColor(progressBar, customColor);
        }
        runOnUiThread(() -> {
            webView.setVisibility(View.GONE);
            viewCard.setVisibility(View.GONE);
            viewProgress.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Ends the screen with the server's message as the failure text and no transaction number.
     */
    private void sendResultError(FApiResult result, String code) {
        sendError(result.getMessage(), null, code);
    }

    /**
     * Returns the MD5 digest as lower-case hex of 32 characters, or null if MD5 is unavailable; a
     * null input throws from getBytes and is not caught here.
     */
    public String MD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : array) {
                // OR-ing with 0x100 forces three hex digits so substring(1, 3) keeps a zero-padded
                // pair, e.g. byte 0x0A gives "10a" and then "0a".
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Locale.ENGLISH keeps the decimal point a "." so Double.parseDouble in initializeSetup can
     * read the result, e.g. 10 becomes "10.00".
     */
    private String getOrderAmt() {
        return String.format(Locale.ENGLISH, "%.2f", orderData.getOrderAmount());
    }

    /**
     * A missing Intent or extra yields null, which initPaymentSetup turns into error 1006.
     */
    private OrderData getOrderData(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getParcelableExtra(EXTRA_ORDER);
    }

    /**
     * A missing Intent or extra yields null, which initPaymentSetup treats like an empty token and
     * reports with code 1004.
     */
    private String getReferenceTokenData(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getStringExtra("reference_token");
    }

    /**
     * Uses the platform email pattern; the text must match it as a whole, not just contain an
     * address.
     */
    public boolean validEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

}
