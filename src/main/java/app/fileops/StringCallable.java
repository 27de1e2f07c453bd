/*
 * Defers one of three FileUtil.StrictMode calls on a stored string until call() runs; the kind
 * fixed at construction picks which call is made.
 */
package app.fileops;

import com.brightcove.player.util.FileUtil;

import java.util.concurrent.Callable;

public final class StringCallable implements Callable {
    public final int kind;
    public final String text;

    public StringCallable(String text, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.text = text;
                break;
            default:
                this.text = text;
                break;
        }
    }

    @Override
    public final Object call() {
        // Kind 0 calls c, kind 1 calls a, and any other value, including negatives, calls b; the
        // result is returned unchanged as the Callable's value.
        switch (kind) {
            case 0:
                return FileUtil.StrictMode.c(text);
            case 1:
                return FileUtil.StrictMode.a(text);
            default:
                return FileUtil.StrictMode.b(text);
        }
    }
}
