/*
 * Rebuilds a MediaInfo from a Parcel. A loop reads one header int per field, uses its low 16 bits
 * as the field id, and stores the value in a local of the matching type. After the loop, all
 * thirteen values go to the MediaInfo constructor. Fields absent from the parcel keep their
 * defaults of 0 or null.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzaj implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.E(parcel);
    long j = 0;
    long j2 = 0;
    String str = null;
    String str2 = null;
    MediaMetadata mediaMetadata = null;
    ArrayList arrayList = null;
    TextTrackStyle textTrackStyle = null;
    String str3 = null;
    ArrayList arrayList2 = null;
    ArrayList arrayList3 = null;
    String str4 = null;
    VastAdsRequest vastAdsRequest = null;
    int i = 0;
    // Fields may arrive in any order. A repeated id overwrites the earlier value, because each
    // case simply reassigns its local.
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Example: a header of 0x00080005 masks to id 5, which fills the MediaMetadata local.
      int i2 = 65535 & readInt;
      // Id 14 is tested before the switch and fills j2, the last constructor argument; the switch
      // itself covers ids 2 through 13.
      if (i2 != 14) {
        switch (i2) {
          case 2:
            str = SafeParcelReader.l(parcel, readInt);
            break;
          case 3:
            i = SafeParcelReader.y(parcel, readInt);
            break;
          case 4:
            str2 = SafeParcelReader.l(parcel, readInt);
            break;
          case 5:
            mediaMetadata = SafeParcelReader.k(parcel, readInt, MediaMetadata.CREATOR);
            break;
          case 6:
            j = SafeParcelReader.A(parcel, readInt);
            break;
          case 7:
            arrayList = SafeParcelReader.p(parcel, readInt, MediaTrack.CREATOR);
            break;
          case 8:
            textTrackStyle = SafeParcelReader.k(parcel, readInt, TextTrackStyle.CREATOR);
            break;
          case 9:
            str3 = SafeParcelReader.l(parcel, readInt);
            break;
          case 10:
            arrayList2 = SafeParcelReader.p(parcel, readInt, AdBreakInfo.CREATOR);
            break;
          case 11:
            arrayList3 = SafeParcelReader.p(parcel, readInt, AdBreakClipInfo.CREATOR);
            break;
          case 12:
            str4 = SafeParcelReader.l(parcel, readInt);
            break;
          case 13:
            vastAdsRequest = SafeParcelReader.k(parcel, readInt, VastAdsRequest.CREATOR);
            break;
          // Ids with no case, such as 0 or 1, take this branch and set no value.
          default:
            SafeParcelReader.D(parcel, readInt);
            break;
        }
      } else {
        j2 = SafeParcelReader.A(parcel, readInt);
      }
    }
    SafeParcelReader.q(parcel, end);
    // The argument order is not the id order: id 3's int is second and id 6's long is fifth, so
    // this call must follow the constructor's parameter list.
    return new MediaInfo(str, i, str2, mediaMetadata, j, arrayList, textTrackStyle, str3, arrayList2, arrayList3, str4, vastAdsRequest, j2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MediaInfo[i];
  }
}
