/*
 * Holds the fields of a transaction payload as mapped by Gson: each @SerializedName key is bound
 * to one field, and plain getters read it back. Nested objects (Merchant, PaymentData, ThreedView
 * and the CustomerCardList entries) are deserialized into their own types, so callers reach deeper
 * values by chaining getters. Fields without a setter can only be filled by reflection during
 * deserialization. The rest can also be set by hand before the object is serialized. Only
 * getResponseCode and getResult pass their value through FUtils.clearNull; every other getter
 * returns the raw field.
 */
package com.jaltavio.models;

import com.jaltavio.util.FUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is a String except the card list and three nested objects. Amounts and flags such as
 * success and threed_secure therefore arrive as text, and the caller must parse them.
 */
public class ModelData {

    /**
     * Bound to the JSON key api_transaction_reference_no. Its setter is named setApiTransactionNo
     * while the getter is getApiReferenceNO, so a search by one name misses the other.
     */
    @SerializedName("api_transaction_reference_no")
    private String apiReferenceNO;
    /**
     * No setter exists for authToken, authorization, merchant, paymentData, redirect_url,
     * responseCode, result, success or threed_secure. These nine fields get values only through
     * deserialization.
     */
    @SerializedName("auth_token")
    private String authToken;
    /**
     * The JSON key is authentication while the field and getter say authorization. The annotation
     * value must stay as is for the key to keep binding, whatever the field is renamed to.
     */
    @SerializedName("authentication")
    private String authorization;
    @SerializedName("billing_country")
    private String billing_country;
    @SerializedName("billing_postal_code")
    private String billing_postal_code;
    @SerializedName("billing_state")
    private String billing_state;
    /**
     * card_list is kept as a raw string, apart from the structured customer_card_list array;
     * nothing in this class links the two.
     */
    @SerializedName("card_list")
    private String card_list;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    /**
     * Unlike most keys here, countryCode and regionName are camel case in the JSON, so the
     * annotation values must keep that exact spelling to bind.
     */
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("currency_code")
    private String currency_code;
    /**
     * This field is public and also has a getter and setter, so callers can replace or change the
     * list directly. Gson leaves it null, not empty, when the key is absent.
     */
    @SerializedName("customer_card_list")
    public List<CustomerCardList> customerCardListList;
    @SerializedName("customer_address")
    private String customer_address;
    @SerializedName("customer_address_id")
    private String customer_address_id;
    @SerializedName("customer_city")
    private String customer_city;
    @SerializedName("customer_email")
    private String customer_email;
    @SerializedName("customer_mobile")
    private String customer_mobile;
    @SerializedName("customer_name")
    private String customer_name;
    @SerializedName("customer_phone_code")
    private String customer_phone_code;
    @SerializedName("customer_unique_reference")
    private String customer_unique_reference;
    /**
     * Deserialized as a nested Merchant object; it stays null if the payload has no merchant key.
     */
    @SerializedName("merchant")
    private Merchant merchant;
    @SerializedName("payable_amount_in_sender_currency")
    private String payable_amount_in_sender_currency;
    @SerializedName("payload_option")
    private String payloadOption;
    /**
     * The nested url and reference_id keys map to PaymentData's gatewayUrl and referenceId through
     * that class's own annotations.
     */
    @SerializedName("payment_data")
    private PaymentData paymentData;
    @SerializedName("redirect_url")
    private String redirect_url;
    @SerializedName("reference_token")
    private String referenceToken;
    @SerializedName("regionName")
    private String regionName;
    @SerializedName("response_code")
    private String responseCode;
    @SerializedName("result")
    private String result;
    @SerializedName("secret_key")
    private String secretKey;
    @SerializedName("sender_currency")
    private String sender_currency;
    /**
     * success is held as text rather than a boolean, so callers must compare strings to interpret
     * it.
     */
    @SerializedName("success")
    private String success;
    /**
     * threed_view maps to a ThreedView object, while threed_secure is a plain string. The two are
     * separate fields and are not kept in step.
     */
    @SerializedName("threed_view")
    private ThreedView threeDView;
    @SerializedName("threed_secure")
    private String threed_secure;
    /**
     * Carried as a string, so the format and precision are whatever the payload or setter
     * supplied; no parsing happens in this class.
     */
    @SerializedName("transaction_amount")
    private String transactionAmt;
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("transaction_no")
    private String transactionNo;
    @SerializedName("zip")
    private String zip;

    public String getApiReferenceNO() {
        return this.apiReferenceNO;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public String getAuthorization() {
        return this.authorization;
    }

    public String getBilling_country() {
        return this.billing_country;
    }

    public String getBilling_postal_code() {
        return this.billing_postal_code;
    }

    public String getBilling_state() {
        return this.billing_state;
    }

    public String getCard_list() {
        return this.card_list;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getCurrency_code() {
        return this.currency_code;
    }

    /**
     * Returns the same list instance the field holds, so changes made by the caller are seen by
     * this object too.
     */
    public List<CustomerCardList> getCustomerCardListList() {
        return this.customerCardListList;
    }

    public String getCustomer_address() {
        return this.customer_address;
    }

    public String getCustomer_address_id() {
        return this.customer_address_id;
    }

    public String getCustomer_city() {
        return this.customer_city;
    }

    public String getCustomer_email() {
        return this.customer_email;
    }

    public String getCustomer_mobile() {
        return this.customer_mobile;
    }

    public String getCustomer_name() {
        return this.customer_name;
    }

    public String getCustomer_phone_code() {
        return this.customer_phone_code;
    }

    public String getCustomer_unique_reference() {
        return this.customer_unique_reference;
    }

    public Merchant getMerchant() {
        return this.merchant;
    }

    public String getPayable_amount_in_sender_currency() {
        return this.payable_amount_in_sender_currency;
    }

    public String getPayloadOption() {
        return this.payloadOption;
    }

    public PaymentData getPaymentData() {
        return this.paymentData;
    }

    public String getRedirect_url() {
        return this.redirect_url;
    }

    public String getReferenceToken() {
        return this.referenceToken;
    }

    public String getRegionName() {
        return this.regionName;
    }

    /**
     * Unlike the neighbouring getters, this runs the stored value through FUtils.clearNull before
     * returning it, so callers get that helper's result instead of the raw field.
     */
    public String getResponseCode() {
        return FUtils.clearNull(this.responseCode);
    }

    /**
     * Filtered the same way as getResponseCode; code that checks result for null should account
     * for the helper's output.
     */
    public String getResult() {
        return FUtils.clearNull(this.result);
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public String getSender_currency() {
        return this.sender_currency;
    }

    public String getSuccess() {
        return this.success;
    }

    public ThreedView getThreeDView() {
        return this.threeDView;
    }

    public String getThreed_secure() {
        return this.threed_secure;
    }

    public String getTransactionAmt() {
        return this.transactionAmt;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public String getTransactionNo() {
        return this.transactionNo;
    }

    public String getZip() {
        return this.zip;
    }

    /**
     * Writes apiReferenceNO, the field that getApiReferenceNO returns, despite the different
     * method name.
     */
    public void setApiTransactionNo(String apiTransactionNo) {
        this.apiReferenceNO = apiTransactionNo;
    }

    public void setBilling_country(String billing_country) {
        this.billing_country = billing_country;
    }

    public void setBilling_postal_code(String billing_postal_code) {
        this.billing_postal_code = billing_postal_code;
    }

    public void setBilling_state(String billing_state) {
        this.billing_state = billing_state;
    }

    public void setCard_list(String card_list) {
        this.card_list = card_list;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list also show up here.
     */
    public void setCustomerCardListList(List<CustomerCardList> customerCardListList) {
        this.customerCardListList = customerCardListList;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public void setCustomer_city(String customer_city) {
        this.customer_city = customer_city;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_phone_code(String customer_phone_code) {
        this.customer_phone_code = customer_phone_code;
    }

    public void setCustomer_unique_reference(String customer_unique_reference) {
        this.customer_unique_reference = customer_unique_reference;
    }

    public void setPayable_amount_in_sender_currency(String payable_amount_in_sender_currency) {
        this.payable_amount_in_sender_currency = payable_amount_in_sender_currency;
    }

    public void setPayloadOption(String payloadOption) {
        this.payloadOption = payloadOption;
    }

    public void setReferenceToken(String referenceToken) {
        this.referenceToken = referenceToken;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSender_currency(String sender_currency) {
        this.sender_currency = sender_currency;
    }

    /**
     * Replaces the nested ThreedView object as a whole; the parameter is named value, unlike the
     * other setters.
     */
    public void setThreeDView(ThreedView value) {
        this.threeDView = value;
    }

    public void setTransactionAmt(String transactionAmt) {
        this.transactionAmt = transactionAmt;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * One saved-card entry from the customer_card_list array. It is static, so it can be created
     * without an enclosing ModelData instance.
     */
    public static class CustomerCardList {
        /**
         * card_cvv has no annotation, so under Gson's default naming its JSON key is the field
         * name itself. It starts as an empty string, not null, and has no getter or setter, only
         * direct field access.
         */
        public String card_cvv = "";
        @SerializedName("card_customer_email")
        private String card_customer_email;
        @SerializedName("card_customer_password")
        private String card_customer_password;
        @SerializedName("card_customer_token")
        private String card_customer_token;
        /**
         * Card number, type and validity are plain strings; their format comes from the payload or
         * setter, not from this class.
         */
        @SerializedName("card_no")
        private String card_no;
        @SerializedName("card_ref_no")
        private String card_ref_no;
        @SerializedName("card_type")
        private String card_type;
        @SerializedName("card_validity")
        private String card_validity;
        /**
         * These two keys repeat customer-level keys of ModelData. Each card binds its own values,
         * and nothing checks them against the outer fields.
         */
        @SerializedName("customer_address_id")
        private String customer_address_id;
        @SerializedName("customer_unique_reference")
        private String customer_unique_reference;
        @SerializedName("id")
        private String id;
        @SerializedName("user_id")
        private String user_id;

        public String getCard_customer_email() {
            return this.card_customer_email;
        }

        public String getCard_customer_password() {
            return this.card_customer_password;
        }

        public String getCard_customer_token() {
            return this.card_customer_token;
        }

        public String getCard_no() {
            return this.card_no;
        }

        public String getCard_ref_no() {
            return this.card_ref_no;
        }

        public String getCard_type() {
            return this.card_type;
        }

        public String getCard_validity() {
            return this.card_validity;
        }

        public String getCustomer_address_id() {
            return this.customer_address_id;
        }

        public String getCustomer_unique_reference() {
            return this.customer_unique_reference;
        }

        public String getId() {
            return this.id;
        }

        public String getUser_id() {
            return this.user_id;
        }

        public void setCard_customer_email(String card_customer_email) {
            this.card_customer_email = card_customer_email;
        }

        public void setCard_customer_password(String card_customer_password) {
            this.card_customer_password = card_customer_password;
        }

        public void setCard_customer_token(String card_customer_token) {
            this.card_customer_token = card_customer_token;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public void setCard_ref_no(String card_ref_no) {
            this.card_ref_no = card_ref_no;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public void setCard_validity(String card_validity) {
            this.card_validity = card_validity;
        }

        public void setCustomer_address_id(String customer_address_id) {
            this.customer_address_id = customer_address_id;
        }

        public void setCustomer_unique_reference(String customer_unique_reference) {
            this.customer_unique_reference = customer_unique_reference;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
