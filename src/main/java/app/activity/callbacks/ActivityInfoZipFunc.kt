/*
 * Builds, for each activity definition remote id, a Single that zips the definition lookup, the
 * member's most recent done activity for that definition and a list position into one activity
 * info. It then zips all of those Singles into a single result. The incoming value is the first
 * position, and positions count up from it in list order.
 */
package app.activity.callbacks

import velrato.android.activity_core.domain.model.activity.ActivityFactory
import rx.Single
import rx.functions.Func1
import java.util.ArrayList

class ActivityInfoZipFunc(
    val factory: ActivityFactory,
    val activityDefinitionRemoteIds: List<Long>,
    val workoutId: Long,
    val position: Int
) : Func1<Any, Any?> {

    override fun call(value: Any): Any {
        // This throws ClassCastException unless the value is an Int; with a start of 3 and ids
        // [10, 20], the positions are 3 and 4.
        var startPosition = value as Int
        val userDetails = this.factory.userDetails
        val memberId = userDetails.memberId
        // each definition gets the current position, which then moves on by one
        val observables = activityDefinitionRemoteIds.map { remoteId ->
            val zipped = Single.zip(
                factory.definitionRepository.findByRemoteId(remoteId),
                factory.activityRepository.findMostRecentDone(memberId.toLong(), remoteId),
                Single.just(startPosition),
                factory.ZipIntoActivityInfoForWorkout(workoutId, position)
            )
            startPosition++
            zipped
        }
        // An empty id list yields a Single of an empty ArrayList without querying either
        // repository.
        return if (observables.isEmpty()) {
            Single.just(ArrayList<Any>())
        } else {
            Single.zip(observables, factory.ZipActivityInfos())
        }
    }
}
