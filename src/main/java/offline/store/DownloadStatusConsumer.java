/*
 * RxJava consumer that takes a DownloadEventListener and forwards it to one of four static helpers
 * of AbstractOfflineCatalog$1, chosen by mode. The Video and DownloadStatus captured at
 * construction go along with it.
 */
package offline.store;

import com.brightcove.player.edge.AbstractOfflineCatalog$1;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import com.brightcove.player.offline.MediaDownloadable;

import io.reactivex.functions.Consumer;

public final class DownloadStatusConsumer implements Consumer {
    public final int mode;

    public final Video video;
    public final DownloadStatus status;

    public DownloadStatusConsumer(Video video, DownloadStatus downloadStatus, int i) {
        this.mode = i;
        // All branches store the same video and status, so mode changes only which helper accept()
        // calls, not the stored state.
        switch (i) {
            case 1:
                this.video=video;
                this.status=downloadStatus;
                return;
            case 2:
                this.video=video;
                this.status=downloadStatus;
                return;
        }
        this.video=video;
        this.status=downloadStatus;
    }

    @Override
    public final void accept(Object obj) {
        // Modes 0, 1 and 2 call j, d and g; any other mode calls b. A non-listener argument fails
        // the cast with ClassCastException.
        switch (this.mode) {
            case 0:
                AbstractOfflineCatalog$1.j(this.video, this.status, (MediaDownloadable.DownloadEventListener)obj);
                return;
            case 1:
                AbstractOfflineCatalog$1.d(this.video, this.status, (MediaDownloadable.DownloadEventListener)obj);
                return;
            case 2:
                AbstractOfflineCatalog$1.g(this.video, this.status, (MediaDownloadable.DownloadEventListener)obj);
                return;
            default:
                AbstractOfflineCatalog$1.b(this.video, this.status, (MediaDownloadable.DownloadEventListener)obj);
        }
    }
}
