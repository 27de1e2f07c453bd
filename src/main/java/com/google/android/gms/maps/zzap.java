/*
 * Rebuilds StreetViewPanoramaOptions from a safe-parcel Parcel. It reads field headers until the
 * end position given by SafeParcelReader.E, dispatches on each field id to fill one local, skips
 * ids it does not know, and passes all collected values to the StreetViewPanoramaOptions
 * constructor. Fields that never appear keep their defaults: null for the objects and the radius,
 * 0 for the five byte flags.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

public final class zzap implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        StreetViewPanoramaCamera camera = null;
        String panoramaId = null;
        LatLng position = null;
        Integer radius = null;
        byte zoomControlsEnabled = 0;
        byte panControlsEnabled = 0;
        byte userNavigationEnabled = 0;
        byte compassEnabled = 0;
        byte streetNamesEnabled = 0;
        StreetViewSource streetViewSource = null;

        int end = SafeParcelReader.E(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field id; for example a header of 0x00080006
            // masks to 6, the zoom-controls flag.
            switch (65535 & header) {
                case 2:
                    camera = (StreetViewPanoramaCamera) SafeParcelReader.k(parcel, header, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    panoramaId = SafeParcelReader.l(parcel, header);
                    break;
                case 4:
                    position = (LatLng) SafeParcelReader.k(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    // Optional Integer: a size of 0 means the value is absent.
                    int radiusSize = SafeParcelReader.C(parcel, header);
                    if (radiusSize == 0) {
                        radius = null;
                    } else {
                        // A present radius is read as one int after G is given its size and the
                        // expected 4 bytes.
                        SafeParcelReader.G(parcel, radiusSize, 4);
                        radius = parcel.readInt();
                    }
                    break;
                case 6:
                    zoomControlsEnabled = SafeParcelReader.t(parcel, header);
                    break;
                case 7:
                    panControlsEnabled = SafeParcelReader.t(parcel, header);
                    break;
                case 8:
                    userNavigationEnabled = SafeParcelReader.t(parcel, header);
                    break;
                case 9:
                    compassEnabled = SafeParcelReader.t(parcel, header);
                    break;
                case 10:
                    streetNamesEnabled = SafeParcelReader.t(parcel, header);
                    break;
                case 11:
                    streetViewSource = (StreetViewSource) SafeParcelReader.k(parcel, header, StreetViewSource.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped with D so reading continues at the next header.
                    SafeParcelReader.D(parcel, header);
            }
        }

        SafeParcelReader.q(parcel, end);
        return new StreetViewPanoramaOptions(camera, panoramaId, position, radius, zoomControlsEnabled, panControlsEnabled, userNavigationEnabled, compassEnabled, streetNamesEnabled, streetViewSource);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized array for the Parcelable framework; its slots start null.
        return new StreetViewPanoramaOptions[size];
    }
}
