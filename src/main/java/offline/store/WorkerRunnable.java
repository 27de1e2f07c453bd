/*
 * Runs one of three delayed jobs as a Runnable: forwarding a download status to an
 * AbstractOfflineCatalog$1 helper, scheduling a datatransport event through DefaultScheduler, or
 * telling a media source listener that upstream data was discarded. Each constructor fixes the
 * mode and fills the four untyped slots in its own order. run() casts the slots back according to
 * the mode, so they only make sense together with the mode set by the same constructor.
 */
package offline.store;

import com.brightcove.player.edge.AbstractOfflineCatalog$1;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import app.dispatch.EventPersistTask;
import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.logging.Logger;

public final class WorkerRunnable implements Runnable {
    public final int mode;

    /**
     * Untyped slots shared by all modes; the type each one holds depends on which constructor was
     * used.
     */
    public final Object arg2;
    public final Object target;
    public final Object arg1;
    public final Object arg3;

    public WorkerRunnable(AbstractOfflineCatalog$1 listener, Video video, DownloadStatus downloadStatus, Scheduler.Worker worker) {
        this.mode = 0;
        this.target=listener;
        this.arg1=video;
        this.arg2=downloadStatus;
        this.arg3=worker;
    }


    public WorkerRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        // Modes are numbered per constructor, not by their order in the file: this constructor
        // sets 2, so run() handles it in the default branch.
        this.mode = 2;
        this.target=eventDispatcher;
        this.arg1 = mediaSourceEventListener;
        this.arg2 = mediaPeriodId;
        this.arg3 = mediaLoadData;
    }

    public WorkerRunnable(DefaultScheduler scheduler, TransportContext transportContext, TransportScheduleCallback transportScheduleCallback, EventInternal eventInternal) {
        this.mode = 1;
        this.target=scheduler;
        this.arg1=transportContext;
        this.arg2=transportScheduleCallback;
        this.arg3=eventInternal;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 passes the four slots, unchanged, to AbstractOfflineCatalog$1.i.
                AbstractOfflineCatalog$1.i((AbstractOfflineCatalog$1)this.target, (Video)this.arg1, (DownloadStatus)this.arg2, (Scheduler.Worker)this.arg3);
                return;
            case 1:
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.target;
                TransportContext transportContext = (TransportContext) this.arg1;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) this.arg2;
                EventInternal event = (EventInternal) this.arg3;
                Logger logger = DefaultScheduler.f;
                // A null scheduler throws here, outside the try, so that failure escapes run()
                // instead of reaching the callback.
                Objects.requireNonNull(defaultScheduler);
                try {
                    // The backend is looked up using transportContext.b(). The warning text is
                    // built before the null check, whether or not it ends up being used.
                    TransportBackend transportBackend = defaultScheduler.c.get(transportContext.b());
                    String format = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.b()});
                    // An unknown backend is logged and reported to the callback as an
                    // IllegalArgumentException, and the event is not persisted.
                    if (transportBackend == null) {
                        DefaultScheduler.f.warning(format);
                        transportScheduleCallback.d(new IllegalArgumentException(format));
                        return;
                    }
                    // The event first goes through the backend's a, and only the event it returns
                    // is put into the EventPersistTask handed to the scheduler's e. The callback
                    // then receives null once the task has been handed off.
                    event = transportBackend.a(event);
                    defaultScheduler.e.a(new EventPersistTask(defaultScheduler, transportContext, event));
                    transportScheduleCallback.d(null);
                    return;
                } catch (Exception e) {
                    DefaultScheduler.f.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.d(e);
                    return;
                }
            default:
                // Mode 2 calls the listener's onUpstreamDiscarded with the dispatcher's a field,
                // the period id and the load data as stored.
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.target;
                ((MediaSourceEventListener) this.arg1).onUpstreamDiscarded(eventDispatcher.a, (MediaSource.MediaPeriodId)this.arg2, (MediaSourceEventListener.MediaLoadData)this.arg3);
        }
    }
}
