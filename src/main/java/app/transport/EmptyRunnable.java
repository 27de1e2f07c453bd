package app.transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import kotlinx.coroutines.CommonPool;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable ALARM_RECEIVER = new EmptyRunnable(0);
    public static final EmptyRunnable NOOP = new EmptyRunnable(1);
    public static final EmptyRunnable POOL = new EmptyRunnable(2);
    public final int kind;

    public EmptyRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The branches only read a static field or instance, which can trigger class loading, and
        // do nothing else.
        switch (kind) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 1:
                break;
            default:
                CommonPool commonPool = CommonPool.INSTANCE;
                break;
        }
    }
}
