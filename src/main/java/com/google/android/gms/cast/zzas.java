/*
 * Rebuilds a MediaStatus from a Parcel. A loop reads one header int per field, takes its low 16
 * bits as an id from 2 to 20, and stores the value in one of nineteen typed locals. The
 * MediaStatus constructor then receives those locals in id order. This is why the many same-typed
 * locals (six ints, three longs, two doubles, two booleans) must each stay tied to their own case.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzas implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.E(parcel);
    double d = 0.0d;
    double d2 = 0.0d;
    long[] jArr = null;
    String str = null;
    ArrayList arrayList = null;
    AdBreakStatus adBreakStatus = null;
    VideoInfo videoInfo = null;
    MediaInfo mediaInfo = null;
    long j = 0;
    long j2 = 0;
    long j3 = 0;
    int i2 = 0;
    int i3 = 0;
    int i4 = 0;
    int i5 = 0;
    int i6 = 0;
    int i7 = 0;
    boolean z = false;
    boolean z2 = false;
    // Ids may arrive in any order, and a repeated id overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Example: a header of 0x00040011 masks to 17, which fills the MediaQueueItem list, the
      // sixteenth constructor argument.
      switch (65535 & readInt) {
        case 2:
          mediaInfo = SafeParcelReader.k(parcel, readInt, MediaInfo.CREATOR);
          break;
        case 3:
          j = SafeParcelReader.A(parcel, readInt);
          break;
        case 4:
          i2 = SafeParcelReader.y(parcel, readInt);
          break;
        case 5:
          d = SafeParcelReader.u(parcel, readInt);
          break;
        case 6:
          i3 = SafeParcelReader.y(parcel, readInt);
          break;
        case 7:
          i4 = SafeParcelReader.y(parcel, readInt);
          break;
        case 8:
          j2 = SafeParcelReader.A(parcel, readInt);
          break;
        case 9:
          j3 = SafeParcelReader.A(parcel, readInt);
          break;
        case 10:
          d2 = SafeParcelReader.u(parcel, readInt);
          break;
        case 11:
          z = SafeParcelReader.r(parcel, readInt);
          break;
        case 12:
          jArr = SafeParcelReader.h(parcel, readInt);
          break;
        case 13:
          i5 = SafeParcelReader.y(parcel, readInt);
          break;
        case 14:
          i6 = SafeParcelReader.y(parcel, readInt);
          break;
        case 15:
          str = SafeParcelReader.l(parcel, readInt);
          break;
        case 16:
          i7 = SafeParcelReader.y(parcel, readInt);
          break;
        case 17:
          arrayList = SafeParcelReader.p(parcel, readInt, MediaQueueItem.CREATOR);
          break;
        case 18:
          z2 = SafeParcelReader.r(parcel, readInt);
          break;
        case 19:
          adBreakStatus = SafeParcelReader.k(parcel, readInt, AdBreakStatus.CREATOR);
          break;
        case 20:
          videoInfo = SafeParcelReader.k(parcel, readInt, VideoInfo.CREATOR);
          break;
        // Ids outside 2 to 20 set nothing, so absent fields stay 0, 0.0, false or null.
        default:
          SafeParcelReader.D(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.q(parcel, end);
    return new MediaStatus(mediaInfo, j, i2, d, i3, i4, j2, j3, d2, z, jArr, i5, i6, str, i7, arrayList, z2, adBreakStatus, videoInfo);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MediaStatus[i];
  }
}
