/*
 * Parcelable.Creator for AppDetail: createFromParcel passes the Parcel to the AppDetail(Parcel)
 * constructor, and newArray returns a new AppDetail array of the requested length with every slot
 * null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return createAppDetail(paramParcel);
  }

  public final AppDetail createAppDetail(Parcel paramParcel)
  {
    return new AppDetail(paramParcel);
  }

  public final AppDetail[] createAppDetailArray(int paramInt)
  {
    return new AppDetail[paramInt];
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return createAppDetailArray(paramInt);
  }
}
