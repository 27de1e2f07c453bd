/*
 * Delays one call on a MediaDownloadable until call() runs: mode 0 returns the result of
 * cancelDownload, and any other mode returns getDownloadStatus.
 */
package offline.store;

import com.brightcove.player.offline.MediaDownloadable;

import java.util.concurrent.Callable;

public final class DownloadCallable implements Callable {
    public final int mode;

    public final MediaDownloadable mediaDownloadable;

    public DownloadCallable(MediaDownloadable mediaDownloadable, int i) {
        this.mode = i;
        this.mediaDownloadable=mediaDownloadable;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:return this.mediaDownloadable.cancelDownload();
            default:return this.mediaDownloadable.getDownloadStatus();
        }
    }
}
