/*
 * Creates the Street View fragment delegate lazily for a platform Fragment. Creation in n needs
 * three things at once: an activity in g, a listener in f and no delegate yet in a; a() stores the
 * listener and tries n, which otherwise does nothing. Once the listener has received the zzan
 * wrapper, callbacks waiting in h are handed to the new delegate and h is emptied.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

@VisibleForTesting
public final class zzao extends DeferredLifecycleHelper<zzan> {
    public Activity g;
    public final Fragment e;
    public final List<OnStreetViewPanoramaReadyCallback> h = new ArrayList();
    public OnDelegateCreatedListener<zzan> f;

    @VisibleForTesting
    public zzao(Fragment fragment) {
        this.e = fragment;
    }

    @Override
    public final void a(OnDelegateCreatedListener<zzan> caller) {
        this.f = caller;
        this.n();
    }

    public final void n() {
        if (this.g != null && this.f != null && this.a == null) {
            // A RemoteException is rethrown unchecked; missing Play services is swallowed, leaving
            // a null so a later call to n can try again.
            try {
                MapsInitializer.a(this.g);
                IStreetViewPanoramaFragmentDelegate streetviewpanoramafragmentdelegate = zzca.a(this.g).a5(new ObjectWrapper<>(this.g));
                this.f.a(new zzan(this.e, streetviewpanoramafragmentdelegate));

                for (OnStreetViewPanoramaReadyCallback callback : this.h) {
                    // Relies on the listener call having set this.a, since b is invoked on it for
                    // each queued callback.
                    this.a.b(callback);
                }

                this.h.clear();
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            } catch (GooglePlayServicesNotAvailableException ignored) {
            }
        }

    }
}
