/*
 * Rebuilds a MediaTrack from a Parcel. The low 16 bits of each header pick one of eight fields,
 * ids 2 to 9, which go to the MediaTrack constructor in id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzat implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.E(parcel);
    String str = null;
    String str2 = null;
    String str3 = null;
    String str4 = null;
    String str5 = null;
    long j = 0;
    int i = 0;
    int i2 = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      switch (65535 & readInt) {
        case 2:
          j = SafeParcelReader.A(parcel, readInt);
          break;
        case 3:
          i = SafeParcelReader.y(parcel, readInt);
          break;
        // Ids 4 to 7 and 9 are all Strings. A mixed-up case here would not fail; it would put the
        // text into the wrong constructor slot.
        case 4:
          str = SafeParcelReader.l(parcel, readInt);
          break;
        case 5:
          str2 = SafeParcelReader.l(parcel, readInt);
          break;
        case 6:
          str3 = SafeParcelReader.l(parcel, readInt);
          break;
        case 7:
          str4 = SafeParcelReader.l(parcel, readInt);
          break;
        case 8:
          i2 = SafeParcelReader.y(parcel, readInt);
          break;
        case 9:
          str5 = SafeParcelReader.l(parcel, readInt);
          break;
        // Unlisted ids set nothing, so missing fields stay 0 or null.
        default:
          SafeParcelReader.D(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.q(parcel, end);
    return new MediaTrack(j, i, str, str2, str3, str4, i2, str5);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MediaTrack[i];
  }
}
