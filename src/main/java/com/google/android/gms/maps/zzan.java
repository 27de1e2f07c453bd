/*
 * Forwards Street View fragment lifecycle calls from a platform Fragment to a remote
 * IStreetViewPanoramaFragmentDelegate. Each method calls the matching delegate method and rethrows
 * any RemoteException as an unchecked RuntimeRemoteException. Methods that take saved state pass
 * it through zzbz.a into a fresh Bundle, send that Bundle across, and afterwards pass it back
 * through zzbz.a into the caller's Bundle, so the caller's Bundle itself is never the one sent to
 * the delegate.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.StreetViewLifecycleDelegate;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

@VisibleForTesting
public final class zzan implements StreetViewLifecycleDelegate {
    public final IStreetViewPanoramaFragmentDelegate b;
    public final Fragment a;

    public zzan(Fragment fragment, IStreetViewPanoramaFragmentDelegate delegate) {
        // Both references are required; a null delegate or fragment fails here with a
        // NullPointerException rather than on the first lifecycle call.
        this.b = Objects.requireNonNull(delegate, "null reference");
        this.a = Objects.requireNonNull(fragment, "null reference");
    }

    @Override
    public final void C() {
        try {
            this.b.C();
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    /**
     * Sends the activity wrapped in an ObjectWrapper; the options argument is not forwarded and
     * null goes in its place.
     */
    @Override
    public final void D(Activity activity, Bundle options, @Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            // savedInstanceState may be null; the fresh Bundle still goes to the delegate, so the
            // remote side never receives a null Bundle here.
            zzbz.a(savedInstanceState, bundle);
            this.b.t4(new ObjectWrapper<>(activity), null, bundle);
            zzbz.a(bundle, savedInstanceState);
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    /**
     * Asks the delegate to build the view from the wrapped inflater and parent, then unwraps the
     * returned IObjectWrapper with ObjectWrapper.J5 and casts the result to View.
     */
    @Override
    public final View E(LayoutInflater inflater, @Nullable ViewGroup viewgroup, @Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            zzbz.a(savedInstanceState, bundle);
            IObjectWrapper objectWrapper = this.b.h0(new ObjectWrapper<>(inflater), new ObjectWrapper<>(viewgroup), bundle);
            zzbz.a(bundle, savedInstanceState);
            return (View) ObjectWrapper.J5(objectWrapper);
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    @Override
    public final void a() {
        try {
            this.b.a();
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    /**
     * Registers the callback by wrapping it in zzam, whose y3 turns the delegate the remote side
     * delivers into a StreetViewPanorama for the callback.
     */
    public final void b(OnStreetViewPanoramaReadyCallback callback) {
        try {
            this.b.r5(new zzam(callback));
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    @Override
    public final void k(@Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            zzbz.a(savedInstanceState, bundle);
            // Options set as fragment arguments under the key StreetViewPanoramaOptions are added
            // to the outgoing Bundle under the same key; with no arguments or no such key the
            // Bundle carries only the saved state.
            Bundle arguments = this.a.getArguments();
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                zzbz.c(bundle, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }

            this.b.k(bundle);
            zzbz.a(bundle, savedInstanceState);
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    @Override
    public final void m() {
        try {
            this.b.m();
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    @Override
    public final void n(Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            zzbz.a(savedInstanceState, bundle);
            this.b.n(bundle);
            zzbz.a(bundle, savedInstanceState);
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    @Override
    public final void o() {
        try {
            this.b.o();
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.b.onLowMemory();
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.b.onResume();
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.b.onStart();
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }
    }
}
