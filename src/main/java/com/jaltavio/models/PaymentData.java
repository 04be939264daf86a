/*
 * Holds a gateway URL and a reference id bound from the url and reference_id JSON keys, and passes
 * them between Android components as a Parcelable. writeToParcel writes referenceId then
 * gatewayUrl, and the private constructor reads them back in that same order.
 */
package com.jaltavio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentData implements Parcelable {

    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in, 0);
        }

        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
    @SerializedName("url")
    private String gatewayUrl;
    @SerializedName("reference_id")
    private String referenceId;

    public int describeContents() {
        return 0;
    }


    public String getGatewayUrl() {
        return this.gatewayUrl;
    }

    public String getReferenceId() {
        return this.referenceId;
    }

    /**
     * The write order must match the read order in the private constructor; swapping these two
     * lines would swap the values on the receiving side.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.referenceId);
        out.writeString(this.gatewayUrl);
    }

    public PaymentData(Parcel parcel, int i) {
        this(parcel);
    }


    private PaymentData(Parcel in) {
        this.referenceId = in.readString();
        this.gatewayUrl = in.readString();
    }
}
