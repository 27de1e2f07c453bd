/*
 * Creates the map view delegate on demand for a lifecycle helper: a() stores the listener and,
 * when none has been created yet, initializes the maps library with the context, asks zzca for a
 * remote IMapViewDelegate built from the context and the optional options, wraps it with the
 * parent ViewGroup in zzag and hands that to the listener. Map-ready callbacks waiting in i are
 * then passed to the new delegate. Remote failures become RuntimeRemoteException, while missing
 * Play services is swallowed and no delegate is created.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

@VisibleForTesting
public final class zzah extends DeferredLifecycleHelper<zzag> {
    public final ViewGroup e;
    public final Context f;
    @Nullable
    public final GoogleMapOptions h;
    public OnDelegateCreatedListener<zzag> g;
    /**
     * Callbacks held until a delegate exists; the list is emptied once they are handed over.
     */
    public final List<OnMapReadyCallback> i = new ArrayList();

    @VisibleForTesting
    public zzah(ViewGroup viewgroup, Context context, @Nullable GoogleMapOptions googlemapoptions) {
        super();
        this.e = viewgroup;
        this.f = context;
        this.h = googlemapoptions;
    }

    @Override
    public final void a(OnDelegateCreatedListener<zzag> caller) {
        this.g = caller;
        if (this.g != null && this.a == null) {
            try {
                MapsInitializer.a(this.f);
                IMapViewDelegate delegate = zzca.a(this.f).k5(new ObjectWrapper<>(this.f), this.h);
                // With a null delegate the listener is not called and the queued callbacks stay in
                // i.
                if (delegate != null) {
                    this.g.a(new zzag(this.e, delegate));

                    for (OnMapReadyCallback readyCallback : this.i) {
                        this.a.b(readyCallback);
                    }

                    this.i.clear();
                }
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            } catch (GooglePlayServicesNotAvailableException ignored) {
            }
        }

    }
}
