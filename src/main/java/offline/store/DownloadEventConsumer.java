/*
 * RxJava consumer that takes a DownloadEventListener and passes it to one static helper of
 * AbstractOfflineCatalog$1, together with the Video captured at construction.
 */
package offline.store;

import com.brightcove.player.edge.AbstractOfflineCatalog$1;
import com.brightcove.player.model.Video;
import com.brightcove.player.offline.MediaDownloadable;

import io.reactivex.functions.Consumer;

public final class DownloadEventConsumer implements Consumer {
    public final int mode;

    public final Video video;

    public DownloadEventConsumer(Video video, int i) {
        this.mode = i;
        switch (i) {
        }
        this.video=video;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 calls f, mode 1 calls c, and every other mode calls e. The argument is cast to
        // DownloadEventListener, so any other type throws ClassCastException.
        switch (this.mode) {
            case 0:
                AbstractOfflineCatalog$1.f(this.video, (MediaDownloadable.DownloadEventListener)obj);
                return;
            case 1:
                AbstractOfflineCatalog$1.c(this.video, (MediaDownloadable.DownloadEventListener)obj);
                return;
            default:
                AbstractOfflineCatalog$1.e(this.video, (MediaDownloadable.DownloadEventListener)obj);
                return;
        }
    }
}
