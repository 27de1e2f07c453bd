/*
 * Rebuilds a MediaMetadata from a Parcel by reading field headers until end. Id 2 maps to the
 * WebImage list, id 3 to the Bundle and id 4 to the int, and these then go to the constructor.
 */
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzam implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.E(parcel);
    int i = 0;
    Bundle bundle = null;
    ArrayList arrayList = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      int i2 = 65535 & readInt;
      if (i2 == 2) {
        arrayList = SafeParcelReader.p(parcel, readInt, WebImage.CREATOR);
      } else if (i2 == 3) {
        bundle = SafeParcelReader.c(parcel, readInt);
      } else if (i2 != 4) {
        SafeParcelReader.D(parcel, readInt);
      } else {
        i = SafeParcelReader.y(parcel, readInt);
      }
    }
    SafeParcelReader.q(parcel, end);
    return new MediaMetadata(arrayList, bundle, i);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MediaMetadata[i];
  }
}
