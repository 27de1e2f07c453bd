/*
 * Lifecycle helper whose a() records the listener and acts only when a listener is given and no
 * delegate exists yet.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

@VisibleForTesting
public final class zzas extends DeferredLifecycleHelper<zzar> {
    public OnDelegateCreatedListener<zzar> e;

    @Override
    public final void a(OnDelegateCreatedListener<zzar> caller) {
        this.e = caller;
        if (this.e != null && this.a == null) {
            try {
                MapsInitializer.a(null);
                zzca.a(null);
                throw null;
            } catch (RemoteException remoteException) {
                // A RemoteException becomes an unchecked RuntimeRemoteException;
                // GooglePlayServicesNotAvailableException is swallowed and no delegate is created.
                throw new RuntimeRemoteException(remoteException);
            } catch (GooglePlayServicesNotAvailableException ignored) {
            }
        }

    }
}
