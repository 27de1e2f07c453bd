/*
 * Handles a backend response for a batch of events inside a SynchronizationGuard critical section.
 * A transient error passes the events to the store's R0 and asks uploader.d.a for the next
 * attempt. Any other status passes them to G, stores a time for the context on OK, and calls
 * uploader.d.b with 1 and true when the store's N0 reports true for that context.
 */
package app.transport;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploadSectionAfterResponse implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final BackendResponse response;
    public final Iterable events;
    public final TransportContext context;
    public final int attempt;

    public UploadSectionAfterResponse(Uploader uploader, BackendResponse response, Iterable events, TransportContext context, int attempt) {
        this.uploader = uploader;
        this.response = response;
        this.events = events;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        BackendResponse response = this.response;
        Iterable events = this.events;
        TransportContext context = this.context;
        int attempt = this.attempt;
        Objects.requireNonNull(uploader);
        if (response.c() == BackendResponse.Status.TRANSIENT_ERROR) {
            uploader.c.R0(events);
            uploader.d.a(context, attempt + 1);
        } else {
            uploader.c.G(events);
            if (response.c() == BackendResponse.Status.OK) {
                EventStore eventStore = uploader.c;
                // The stored value is the clock reading plus response.b(); for example, a reading
                // of 1000 and b() of 500 store 1500 for this context.
                long now = uploader.g.a();
                eventStore.R(context, response.b() + now);
            }
            // Checked for every non-transient status, not only OK, so a failed but non-transient
            // batch can still trigger uploader.d.b.
            if (uploader.c.N0(context)) {
                uploader.d.b(context, 1, true);
            }
        }
        return null;
    }
}
