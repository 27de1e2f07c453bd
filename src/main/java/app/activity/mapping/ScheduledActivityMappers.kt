package app.activity.mapping

import velrato.android.activity_core.domain.model.activity.Activity
import rx.functions.Func1

/** Mappers for the results of scheduling a workout's activities. */
object ScheduledActivityMappers {

    /**
     * The zipped per-day results of scheduling a plan (one list of planned activities per date)
     * become one list of all scheduled activities, in date order.
     */
    @JvmField
    val toScheduledActivities: Func1<List<*>, List<Activity>> = Func1 { days ->
        days.flatMap { day -> (day as List<*>).filterIsInstance<Activity>() }
    }
}
