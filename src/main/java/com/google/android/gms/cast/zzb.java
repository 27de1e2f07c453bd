/*
 * Rebuilds an AdBreakInfo from a Parcel. The low 16 bits of each header pick one of six fields,
 * ids 2 to 7, which pass to the AdBreakInfo constructor in id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzb implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.E(parcel);
    long j = 0;
    long j2 = 0;
    String str = null;
    boolean z = false;
    boolean z2 = false;
    String[] strArr = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      switch (65535 & readInt) {
        // The two longs (ids 2 and 4) and the two booleans (ids 5 and 7) share types, so each must
        // stay under its own id or the values silently trade places.
        case 2:
          j = SafeParcelReader.A(parcel, readInt);
          break;
        case 3:
          str = SafeParcelReader.l(parcel, readInt);
          break;
        case 4:
          j2 = SafeParcelReader.A(parcel, readInt);
          break;
        case 5:
          z = SafeParcelReader.r(parcel, readInt);
          break;
        case 6:
          strArr = SafeParcelReader.m(parcel, readInt);
          break;
        case 7:
          z2 = SafeParcelReader.r(parcel, readInt);
          break;
        // Unlisted ids set nothing, so absent fields stay 0, false or null.
        default:
          SafeParcelReader.D(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.q(parcel, end);
    return new AdBreakInfo(j, str, j2, z, strArr, z2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AdBreakInfo[i];
  }
}
