/*
 * Critical section that UploadRunnable runs under the uploader's SynchronizationGuard when no
 * network is connected; it hands the context to uploader.d.a with the attempt number raised by
 * one.
 */
package app.transport;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext context;
    public final int attempt;

    public UploadCriticalSection(Uploader uploader, TransportContext context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        TransportContext context = this.context;
        int attempt = this.attempt;
        // For example, a section built with attempt 0 passes 1; null is returned because the
        // section has no result to give back.
        uploader.d.a(context, attempt + 1);
        return null;
    }
}
