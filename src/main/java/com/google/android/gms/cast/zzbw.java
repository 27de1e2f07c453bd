/*
 * Rebuilds a TextTrackStyle from a Parcel. The low 16 bits of each header pick one of twelve
 * fields, ids 2 to 13, which go to the TextTrackStyle constructor in id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzbw implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.E(parcel);
    String str = null;
    String str2 = null;
    float f = 0.0f;
    int i = 0;
    int i2 = 0;
    int i3 = 0;
    int i4 = 0;
    int i5 = 0;
    int i6 = 0;
    int i7 = 0;
    int i8 = 0;
    int i9 = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Example: a header of 0x0004000B masks to 11, which fills i8, the tenth constructor
      // argument.
      switch (65535 & readInt) {
        case 2:
          f = SafeParcelReader.v(parcel, readInt);
          break;
        // Ids 3 to 9, 11 and 12 are all ints. A mixed-up case would compile and run but put the
        // value in the wrong constructor slot.
        case 3:
          i = SafeParcelReader.y(parcel, readInt);
          break;
        case 4:
          i2 = SafeParcelReader.y(parcel, readInt);
          break;
        case 5:
          i3 = SafeParcelReader.y(parcel, readInt);
          break;
        case 6:
          i4 = SafeParcelReader.y(parcel, readInt);
          break;
        case 7:
          i5 = SafeParcelReader.y(parcel, readInt);
          break;
        case 8:
          i6 = SafeParcelReader.y(parcel, readInt);
          break;
        case 9:
          i7 = SafeParcelReader.y(parcel, readInt);
          break;
        case 10:
          str = SafeParcelReader.l(parcel, readInt);
          break;
        case 11:
          i8 = SafeParcelReader.y(parcel, readInt);
          break;
        case 12:
          i9 = SafeParcelReader.y(parcel, readInt);
          break;
        case 13:
          str2 = SafeParcelReader.l(parcel, readInt);
          break;
        // Unlisted ids set nothing, so absent fields stay 0, 0.0f or null.
        default:
          SafeParcelReader.D(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.q(parcel, end);
    return new TextTrackStyle(f, i, i2, i3, i4, i5, i6, i7, str, i8, i9, str2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new TextTrackStyle[i];
  }
}
