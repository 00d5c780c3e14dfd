/*
 * Carries an order id and an amount, both as strings, as a Parcelable; the amount is kept as text
 * and never parsed here.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionDetail implements Parcelable {
    /**
     * Parcelable needs this static CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    private String orderId;
    private String amount;

    public TransactionDetail(String orderId, String amount) {
        this.orderId = orderId;
        this.amount = amount;
    }

    /**
     * Field order must match writeToParcel, orderId before amount, or each field gets the other's
     * value.
     */
    public TransactionDetail(Parcel parcel) {
        orderId = parcel.readString();
        amount = parcel.readString();
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(orderId);
        parcel.writeString(amount);
    }
}
