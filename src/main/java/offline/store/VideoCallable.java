/*
 * Delays one static AbstractOfflineCatalog helper, given the catalog and a Video, until call()
 * runs, and returns the helper's result.
 */
package offline.store;

import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.brightcove.player.model.Video;

import java.util.concurrent.Callable;

public final class VideoCallable implements Callable {
    public final int mode;
    public final AbstractOfflineCatalog catalog;

    public final Video video;

    public VideoCallable(AbstractOfflineCatalog abstractOfflineCatalog, Video video, int i) {
        this.mode = i;
        this.catalog=abstractOfflineCatalog;
        this.video=video;
    }

    @Override
    public final Object call() {
        // Mode 0 calls c, mode 1 calls o, and every other mode calls b.
        switch (this.mode) {
            case 0:
                return AbstractOfflineCatalog.c(this.catalog, this.video);
            case 1:
                return AbstractOfflineCatalog.o(this.catalog, this.video);
            default:
                return AbstractOfflineCatalog.b(this.catalog, this.video);
        }
    }
}
