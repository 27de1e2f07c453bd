/*
 * Runnable whose run does nothing for any kind; NOOP is one shared instance with kind 1 that
 * callers can reuse instead of allocating.
 */
package app.transport;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable NOOP = new EmptyRunnable(1);
    public final int kind;

    public EmptyRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                break;
        }
    }
}
