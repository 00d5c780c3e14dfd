/*
 * Parcelable.Creator for SeAppDetail: createFromParcel passes the Parcel to the
 * SeAppDetail(Parcel) constructor, and newArray returns a new SeAppDetail array of the requested
 * length with every slot null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return createSeAppDetail(paramParcel);
  }

  public final SeAppDetail createSeAppDetail(Parcel paramParcel)
  {
    return new SeAppDetail(paramParcel);
  }

  public final SeAppDetail[] createSeAppDetailArray(int paramInt)
  {
    return new SeAppDetail[paramInt];
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return createSeAppDetailArray(paramInt);
  }
}
