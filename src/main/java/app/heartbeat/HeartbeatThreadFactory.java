/*
 * Supplies threads for heartbeat executors through one shared factory that wraps each runnable in
 * a new thread named heartbeat-information-executor.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
    public static final HeartbeatThreadFactory INSTANCE = new HeartbeatThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        int i = DefaultHeartBeatInfo.b;
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
