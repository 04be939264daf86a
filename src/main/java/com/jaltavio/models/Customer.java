/*
 * Parcelable holder for a customer's six text fields. The setters store raw values. writeToParcel
 * writes the six strings in a fixed order, and the private Parcel constructor reads them back in
 * the same order. Each getter passes its field through FUtils.clearNull.
 */
package com.jaltavio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltavio.util.FUtils;

/**
 * The paying customer, carried inside OrderData. Every getter goes through FUtils.clearNull, so
 * none returns null.
 */
public class Customer implements Parcelable {

    /**
     * The Creator that Parcelable requires. Android uses it to rebuild a Customer from a Parcel
     * and to make typed arrays.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
    private String name;
    private String email;
    private String mobile;
    private String phoneCode;
    private String address;
    private String city;

    public Customer() {
    }

    /**
     * The read order must match writeToParcel field by field. Because all six are strings,
     * swapping two reads would silently move values between fields instead of failing.
     */
    private Customer(Parcel in) {
        this.name = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.phoneCode = in.readString();
        this.address = in.readString();
        this.city = in.readString();
    }

    public int describeContents() {
        // 0: none of the contents are file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // writeString accepts null, so unset fields come back as null and are normalised only in
        // the getters.
        out.writeString(this.name);
        out.writeString(this.email);
        out.writeString(this.mobile);
        out.writeString(this.phoneCode);
        out.writeString(this.address);
        out.writeString(this.city);
    }

    public String getName() {
        return FUtils.clearNull(this.name);
    }

    public String getEmail() {
        return FUtils.clearNull(this.email);
    }

    public String getMobile() {
        return FUtils.clearNull(this.mobile);
    }

    public String getPhoneCode() {
        return FUtils.clearNull(this.phoneCode);
    }

    public String getAddress() {
        return FUtils.clearNull(this.address);
    }

    public String getCity() {
        return FUtils.clearNull(this.city);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
