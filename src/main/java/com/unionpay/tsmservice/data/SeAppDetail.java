/*
 * Pairs an app id with a version string as a Parcelable; nothing changes them after a constructor
 * runs.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SeAppDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    private String appId;
    private String appVersion;

    public SeAppDetail(String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }

    /**
     * Reads id then version, the order writeToParcel writes them; the two must stay in step, or
     * the values trade places.
     */
    public SeAppDetail(Parcel parcel) {
        appId = parcel.readString();
        appVersion = parcel.readString();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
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
        parcel.writeString(appVersion);
    }
}
