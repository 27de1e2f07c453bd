/*
 * Queues work for a JobIntentService subclass, carrying only the action in a new Intent; a given
 * jobClass must always be enqueued with the same jobId.
 */
package app.jobs;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public final class JobEnqueuer {
    public static void enqueue(String action, Context context, Class jobClass, int jobId) {
        JobIntentService.enqueueWork(context, jobClass, jobId, new Intent(action));
    }
}
