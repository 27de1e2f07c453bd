/*
 * Bridges the remote panorama-ready callback: y3 wraps the delegate in a StreetViewPanorama and
 * passes it to the callback held in the field a.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.zzbq;

public final class zzaq extends zzbq {
    public OnStreetViewPanoramaReadyCallback a;

    @Override
    public final void y3(IStreetViewPanoramaDelegate delegate) {
        this.a.a(new StreetViewPanorama(delegate));
    }
}
