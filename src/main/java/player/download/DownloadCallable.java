/*
 * Defers one of three static DownloadManager operations on a single download id so it can run on
 * an executor, choosing g, c or b by an action code and returning that operation's result.
 */
package player.download;

import com.brightcove.player.network.DownloadManager;

import java.util.concurrent.Callable;

public final class DownloadCallable implements Callable {
    public final int action;
    public final DownloadManager manager;
    public final Long id;

    public DownloadCallable(DownloadManager downloadManager, Long id, int action) {
        this.action = action;
        this.manager = downloadManager;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Codes 0 and 1 pick g and c; all other codes fall through to b.
        switch (this.action) {
            case 0:
                return DownloadManager.g(this.manager, this.id);
            case 1:
                return DownloadManager.c(this.manager, this.id);
            default:
                return DownloadManager.b(this.manager, this.id);
        }
    }
}
