/*
 * Bridges the remote panorama-ready callback to an app callback: y3 wraps the delegate it receives
 * in a StreetViewPanorama and passes that to the callback fixed at construction.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.zzbq;

public final class zzam extends zzbq {
    public final OnStreetViewPanoramaReadyCallback a;

    public zzam(OnStreetViewPanoramaReadyCallback callback) {
        super();
        this.a = callback;
    }

    @Override
    public final void y3(IStreetViewPanoramaDelegate delegate) {
        this.a.a(new StreetViewPanorama(delegate));
    }
}
