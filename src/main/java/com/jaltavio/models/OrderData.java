/*
 * Carries an order's id, description, amount, currency, customer and billing location between
 * Android components by implementing Parcelable. writeToParcel writes the fields in a fixed order,
 * and the private Parcel constructor reads them back in exactly that order; the nested Customer
 * travels as its own Parcelable. CREATOR is the entry point Android uses to rebuild instances.
 * Most string getters pass through FUtils.clearNull, but getCustomerUniqueReference returns the
 * raw field.
 */
package com.jaltavio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltavio.util.FUtils;

public class OrderData implements Parcelable {
    /**
     * Android finds this public static CREATOR field by name when unparcelling. It routes through
     * the two-argument constructor, whose int is ignored.
     */
    public static final Creator<OrderData> CREATOR = new Creator<OrderData>() {
        public OrderData createFromParcel(Parcel in) {
            return new OrderData(in, 0);
        }

        public OrderData[] newArray(int size) {
            return new OrderData[size];
        }
    };
    private String country;
    private String currencyCode;
    private Customer customer;
    private String customerUniqueReference;
    /**
     * Stored as a double and stays 0.0 until set.
     */
    private double orderAmount;
    private String orderDescription;
    private String orderId;
    private String postalCode;
    private String state;

    public int describeContents() {
        return 0;
    }


    public String getCountry() {
        return FUtils.clearNull(this.country);
    }

    public String getCurrencyCode() {
        return FUtils.clearNull(this.currencyCode);
    }

    public Customer getCustomer() {
        return this.customer;
    }

    /**
     * Returns the raw field without FUtils.clearNull, unlike the other string getters here.
     */
    public String getCustomerUniqueReference() {
        return this.customerUniqueReference;
    }

    public double getOrderAmount() {
        return this.orderAmount;
    }

    public String getOrderDescription() {
        return FUtils.clearNull(this.orderDescription);
    }

    public String getOrderId() {
        return FUtils.clearNull(this.orderId);
    }

    public String getPostalCode() {
        return FUtils.clearNull(this.postalCode);
    }

    public String getState() {
        return FUtils.clearNull(this.state);
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setCustomerUniqueReference(String customerUniqueReference) {
        this.customerUniqueReference = customerUniqueReference;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The order is a contract: orderId, description, amount, customer, currency, postal code,
     * country, state, then customerUniqueReference. The private constructor must read in the same
     * sequence, and adding a field in only one place shifts every later read.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.orderId);
        out.writeString(this.orderDescription);
        out.writeDouble(this.orderAmount);
        // Written together with its class name so that readParcelable can rebuild it; a null
        // customer is written as null and comes back as null.
        out.writeParcelable(this.customer, flags);
        out.writeString(this.currencyCode);
        out.writeString(this.postalCode);
        out.writeString(this.country);
        out.writeString(this.state);
        out.writeString(customerUniqueReference);
    }

    /**
     * The int argument is unused; this constructor only forwards to the private Parcel
     * constructor.
     */
    public OrderData(Parcel parcel, int i) {
        this(parcel);
    }


    public OrderData() {
    }

    private OrderData(Parcel in) {
        this.orderId = in.readString();
        this.orderDescription = in.readString();
        this.orderAmount = in.readDouble();
        // Customer's class loader is passed so the nested Parcelable class can be resolved when
        // the parcel is read.
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.currencyCode = in.readString();
        this.postalCode = in.readString();
        this.country = in.readString();
        this.state = in.readString();
        customerUniqueReference =  in.readString();
    }
}
