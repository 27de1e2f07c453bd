/*
 * Rebuilds a MediaQueueItem from a Parcel. The low 16 bits of each header pick one of eight
 * fields, ids 2 to 9, which are held in typed locals and passed to the MediaQueueItem constructor
 * in that same id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzaq implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.E(parcel);
    MediaInfo mediaInfo = null;
    long[] jArr = null;
    String str = null;
    int i = 0;
    double d = 0.0d;
    double d2 = 0.0d;
    double d3 = 0.0d;
    boolean z = false;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The three doubles come from ids 5, 6 and 7 in turn. Because they share one type, swapping
      // these cases would swap the values without any error.
      switch (65535 & readInt) {
        case 2:
          mediaInfo = SafeParcelReader.k(parcel, readInt, MediaInfo.CREATOR);
          break;
        case 3:
          i = SafeParcelReader.y(parcel, readInt);
          break;
        case 4:
          z = SafeParcelReader.r(parcel, readInt);
          break;
        case 5:
          d = SafeParcelReader.u(parcel, readInt);
          break;
        case 6:
          d2 = SafeParcelReader.u(parcel, readInt);
          break;
        case 7:
          d3 = SafeParcelReader.u(parcel, readInt);
          break;
        case 8:
          jArr = SafeParcelReader.h(parcel, readInt);
          break;
        case 9:
          str = SafeParcelReader.l(parcel, readInt);
          break;
        // Unlisted ids set nothing, so absent fields keep 0, 0.0, false or null.
        default:
          SafeParcelReader.D(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.q(parcel, end);
    return new MediaQueueItem(mediaInfo, i, z, d, d2, d3, jArr, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MediaQueueItem[i];
  }
}
