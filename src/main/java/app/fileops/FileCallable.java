/*
 * Wraps a File and a kind so that one of two FileUtil.StrictMode calls runs only when call() is
 * invoked, not at construction.
 */
package app.fileops;

import com.brightcove.player.util.FileUtil;

import java.io.File;
import java.util.concurrent.Callable;

public final class FileCallable implements Callable {
    public final int kind;
    public final File file;

    public FileCallable(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object call() {
        // Kind 0 calls d, and any other kind calls f, each with the stored file; the result is
        // returned unchanged.
        switch (kind) {
            case 0:
                return FileUtil.StrictMode.d(file);
            default:
                return FileUtil.StrictMode.f(file);
        }
    }
}
