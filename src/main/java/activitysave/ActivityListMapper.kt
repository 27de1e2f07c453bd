package activitysave

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.logging.Logger
import rx.functions.Func1

/**
 * Maps the row count of an activity insert back to the inserted activities, so the caller of a
 * save goes on with the activities and not with the insert result. Mode 0 is the multiple save,
 * mode 1 the scheduling of a workout; a count that differs from the list size is logged.
 */
class ActivityListMapper(private val activities: List<Activity>, private val mode: Int) : Func1<Int, List<Activity>> {

    override fun call(insertedCount: Int): List<Activity> {
        if (insertedCount != activities.size) {
            Logger.d((if (mode == 0) "save" else "schedule") + ": inserted $insertedCount of ${activities.size} activities")
        }
        return activities
    }
}
