/*
 * Parcelable.Creator for TransactionDetail: createFromParcel passes the Parcel to the
 * TransactionDetail(Parcel) constructor, and newArray returns a new TransactionDetail array of the
 * requested length with every slot null, ready to be filled.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return createTransactionDetail(paramParcel);
  }

  public final TransactionDetail createTransactionDetail(Parcel paramParcel)
  {
    return new TransactionDetail(paramParcel);
  }

  public final TransactionDetail[] createTransactionDetailArray(int paramInt)
  {
    return new TransactionDetail[paramInt];
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return createTransactionDetailArray(paramInt);
  }
}
