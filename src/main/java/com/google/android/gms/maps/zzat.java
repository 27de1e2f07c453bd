/*
 * Bridges the remote map-ready callback: N3 wraps the IGoogleMapDelegate it receives in a
 * GoogleMap and passes that to the callback's gi method.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;

public final class zzat extends com.google.android.gms.maps.internal.zzaq {
    public final OnMapReadyCallback a;

    public zzat(OnMapReadyCallback callback) {
        super();
        this.a = callback;
    }

    @Override
    public final void N3(IGoogleMapDelegate delegate) {
        this.a.gi(new GoogleMap(delegate));
    }
}
