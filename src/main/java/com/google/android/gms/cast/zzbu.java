/*
 * Rebuilds a zzbv from a Parcel. Ids 2 and 5 carry the two Strings and ids 3 and 4 carry the two
 * ints, matching the ids that zzbv.writeToParcel writes.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzbu implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.E(parcel);
    int i = 0;
    int i2 = 0;
    String str = null;
    String str2 = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      int i3 = 65535 & readInt;
      if (i3 == 2) {
        str = SafeParcelReader.l(parcel, readInt);
      } else if (i3 == 3) {
        i = SafeParcelReader.y(parcel, readInt);
      } else if (i3 == 4) {
        i2 = SafeParcelReader.y(parcel, readInt);
      } else if (i3 != 5) {
        SafeParcelReader.D(parcel, readInt);
      } else {
        str2 = SafeParcelReader.l(parcel, readInt);
      }
    }
    SafeParcelReader.q(parcel, end);
    return new zzbv(str, i, i2, str2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzbv[i];
  }
}
