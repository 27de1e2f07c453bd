/*
 * Value type of two Strings and two ints. It writes itself to a Parcel under field ids 2 to 5 and
 * is read back by zzbu through CREATOR. equals and hashCode use the same four fields, so equal
 * objects hash alike.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.cast.zzdc;

import java.util.Arrays;

@SafeParcelable.Class
@SafeParcelable.Reserved({1})
public final class zzbv extends AbstractSafeParcelable {
  // Reader for the ids written in writeToParcel; the two must change together or fields land in
  // the wrong slots.
  public static final Parcelable.Creator<zzbv> CREATOR = new zzbu();
  @SafeParcelable.Field
  public final String a;
  @SafeParcelable.Field
  public final int b;
  @SafeParcelable.Field
  public final int Q1;
  @SafeParcelable.Field
  public final String R1;

  @SafeParcelable.Constructor
  public zzbv(@SafeParcelable.Param(id = 2) String str, @SafeParcelable.Param(id = 3) int i, @SafeParcelable.Param(id = 4) int i2, @HlsSegmentFormat @SafeParcelable.Param(id = 5) String str2) {
    this.a = str;
    this.b = i;
    this.Q1 = i2;
    this.R1 = str2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof zzbv)) {
      return false;
    }
    zzbv other = (zzbv) obj;
    // Each of the four field pairs goes through zzdc.a, and all four calls must return true for
    // the objects to be equal.
    return zzdc.a(this.a, other.a) && zzdc.a(Integer.valueOf(this.b), Integer.valueOf(other.b)) && zzdc.a(Integer.valueOf(this.Q1), Integer.valueOf(other.Q1)) && zzdc.a(other.R1, this.R1);
  }

  @Override
  @VisibleForTesting
  public final int hashCode() {
    // Arrays.hashCode accepts null elements, so a null a or R1 hashes without error.
    return Arrays.hashCode(new Object[]{this.a, Integer.valueOf(this.b), Integer.valueOf(this.Q1), this.R1});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The value kept in r is handed to u after the last field, so every field write must sit
    // between these two calls.
    int r = SafeParcelWriter.r(parcel, 20293);
    SafeParcelWriter.m(parcel, 2, this.a, false);
    int i2 = this.b;
    // Each int is written as its own field, id 3 for b and id 4 for Q1, matching zzbu's cases.
    SafeParcelWriter.s(parcel, 3, 4);
    parcel.writeInt(i2);
    int i3 = this.Q1;
    SafeParcelWriter.s(parcel, 4, 4);
    parcel.writeInt(i3);
    SafeParcelWriter.m(parcel, 5, this.R1, false);
    SafeParcelWriter.u(parcel, r);
  }
}
