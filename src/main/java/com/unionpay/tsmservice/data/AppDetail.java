/*
 * Carries an app's id and name as a Parcelable, so they can pass through Intents and Binder calls;
 * neither field changes after construction.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDetail implements Parcelable {
    /**
     * Parcelable needs this static CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new AppDetailCreator();

    private String appId;
    private String appName;

    public AppDetail(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    /**
     * Reads in writeToParcel's order, id then name; changing one order without the other swaps the
     * fields.
     */
    public AppDetail(Parcel parcel) {
        appId = parcel.readString();
        appName = parcel.readString();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appId);
        parcel.writeString(appName);
    }
}
