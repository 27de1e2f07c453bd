/*
 * Runs one upload pass for a transport context. It first executes a guarded EventStoreCallback
 * step on the uploader's store c, then checks connectivity and either calls uploader.a directly
 * or, when offline, runs UploadCriticalSection under the same guard. A SynchronizationException
 * from the guarded steps sends the context straight to uploader.d.a with the next attempt number,
 * and the callback runs in every case.
 */
package app.transport;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploadRunnable implements Runnable {
    public final Uploader uploader;
    public final TransportContext context;
    public final int attempt;
    public final Runnable callback;

    public UploadRunnable(Uploader uploader, TransportContext context, int attempt, Runnable callback) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Uploader uploader = this.uploader;
        TransportContext context = this.context;
        int attempt = this.attempt;
        Runnable callback = this.callback;
        Objects.requireNonNull(uploader);
        try {
            SynchronizationGuard guard = uploader.f;
            EventStore store = uploader.c;
            Objects.requireNonNull(store);
            // Runs before the network check, so it happens whether or not the device is online.
            guard.a(new storage.EventStoreCallback(store));
            NetworkInfo networkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active; that case counts as
            // offline, just like a known but unconnected network.
            boolean isNetworkAvailable = networkInfo != null && networkInfo.isConnected();
            if (isNetworkAvailable) {
                uploader.a(context, attempt);
            } else {
                uploader.f.a(new UploadCriticalSection(uploader, context, attempt));
            }
        } catch (SynchronizationException e) {
            // For example, when attempt 2 cannot enter the guard, attempt 3 is handed to
            // uploader.d.a.
            uploader.d.a(context, attempt + 1);
        } finally {
            // Placed in finally so the caller is told the pass is over even when a guard step
            // throws or the upload call fails with a runtime exception.
            callback.run();
        }
    }
}
