/*
 * Carries an app id with its status string as a Parcelable; a constructor sets both once, and they
 * are only read afterwards.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AppStatus implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppStatusCreator();

    private String appId;
    private String status;

    public AppStatus(String appId, String status) {
        this.appId = appId;
        this.status = status;
    }

    /**
     * Must read appId before status, as writeToParcel writes them; a mismatch would swap the
     * values.
     */
    public AppStatus(Parcel parcel) {
        appId = parcel.readString();
        status = parcel.readString();
    }

    public String getAppId() {
        return appId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appId);
        parcel.writeString(status);
    }
}
