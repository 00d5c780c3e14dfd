/*
 * Parcelable.Creator for AppStatus: createFromParcel passes the Parcel to the AppStatus(Parcel)
 * constructor, and newArray returns a new AppStatus array of the requested length with every slot
 * null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return createAppStatus(paramParcel);
  }

  public final AppStatus createAppStatus(Parcel paramParcel)
  {
    return new AppStatus(paramParcel);
  }

  public final AppStatus[] createAppStatusArray(int paramInt)
  {
    return new AppStatus[paramInt];
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return createAppStatusArray(paramInt);
  }
}
