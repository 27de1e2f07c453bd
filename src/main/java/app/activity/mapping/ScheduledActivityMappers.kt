package app.activity.mapping

import app.model.mapper.ModelMapper
import rx.functions.Func1

/** Mappers for the results of scheduling a workout's activities. */
object ScheduledActivityMappers {

    /**
     * The zipped per-day results of scheduling a plan (one list of planned activities per date)
     * become one list of all scheduled activities, in date order.
     */
    @JvmField
    val toScheduledActivities: Func1<Any, Any?> = ModelMapper.flattenedList
}
