/*
 * Saves one device day's sleep or step total into the activity store, either by creating a new
 * Activity or by raising an existing one. queryActivity first fetches the highest-ordered matching
 * activity for that day. A CreateOrUpdateActivityAction subclass then receives it through flatMap
 * and does one of three things: it inserts a factory-built Activity, updates the existing one when
 * the device value is larger, or emits 0. The factory's injected fields supply the user id, the
 * order lookup and unit conversion, so both objects must be injected before use.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDay
import rx.Single
import rx.functions.Func1
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class JStyleActivityInteractor @Inject constructor() {

    @Inject lateinit var activityRepository: ActivityRepository
    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject lateinit var distanceUnit: DistanceUnit
    @Inject lateinit var jStyleActivityFactory: JStyleActivityFactory
    @Inject lateinit var model: ZallaFenDevice.Model

    /**
     * Subclasses choose how to build a new activity, when a stored one is outdated, and how to
     * change it; call combines these three steps.
     */
    abstract inner class CreateOrUpdateActivityAction : Func1<Activity?, Single<Int>> {
        abstract fun createNewActivity(): Single<Activity>

        abstract fun needsUpdate(activity: Activity): Boolean

        abstract fun updateActivity(activity: Activity): Activity

        /**
         * With no existing activity, the next order is fetched, turned into an Activity and
         * inserted, and the Single carries the Int result of insertActivity.
         */
        override fun call(activity: Activity?): Single<Int> {
            if (activity == null) {
                return createNewActivity().flatMap { newActivity -> activityDataMapper.insertActivity(newActivity) }
            } else {
                if (needsUpdate(activity)) {
                    val activity = updateActivity(activity)
                    return activityDataMapper.updateActivity(activity)
                }
            }
            // Emitted when the stored activity is already at least as large as the device value,
            // so nothing is written.
            return Single.just(0)
        }
    }

    inner class CreateOrUpdateSleepActivityForDay(val sleepMinutes: Int, val forDay: Timestamp?) : CreateOrUpdateActivityAction() {

        override fun createNewActivity(): Single<Activity> {
            // forDay must be non-null here; createOrUpdateSleepActivity passes the same day to
            // queryActivity first, and its !! fails on null before this runs.
            val day = forDay!!
            return jStyleActivityFactory.activityRepository.getNextOrderForDay(jStyleActivityFactory.userDetails.userId.toLong(), day)
                                        .map(jStyleActivityFactory.CreateSleepActivityWithOrder(sleepMinutes, day))
        }

        /**
         * Only a longer total replaces the stored one: 420 minutes (25200 s) over a stored
         * 400-minute activity updates it, while 380 minutes leaves it as it is.
         */
        override fun needsUpdate(activity: Activity): Boolean {
            return Duration(sleepMinutes.toLong(), TimeUnit.MINUTES).totalSeconds > activity.duration.totalSeconds
        }

        override fun updateActivity(activity: Activity): Activity {
            activity.duration = Duration(sleepMinutes.toLong(), TimeUnit.MINUTES)
            return activity
        }

    }

    inner class CreateOrUpdateStepsActivityForDay(val activityForDay: ActivityForDay) : CreateOrUpdateActivityAction() {

        override fun createNewActivity(): Single<Activity> {
            return jStyleActivityFactory.activityRepository.getNextOrderForDay(jStyleActivityFactory.userDetails.userId.toLong(), activityForDay.timestamp)
                                        .map(jStyleActivityFactory.CreateStepsActivityWithOrder(activityForDay))
        }

        /**
         * Updates only when the device reports more steps; the !! throws if the stored activity
         * has no step count.
         */
        override fun needsUpdate(activity: Activity): Boolean {
            return activityForDay.totalSteps > activity.steps!!
        }

        override fun updateActivity(activity: Activity): Activity {
            // As on creation, the device's km value is converted for a miles user.
            val distance = if (distanceUnit == DistanceUnit.MILES) jStyleActivityFactory.distanceConverter.kmToMiles(activityForDay.distanceInKm) else activityForDay.distanceInKm
            val mappedDistance = Distance(distance, distanceUnit)
            val duration: Duration = Duration((activityForDay.durationInMinutes * 60).toLong(), TimeUnit.SECONDS)
            // All four device values overwrite the stored ones together, so the row always
            // reflects a single device reading.
            activity.steps = activityForDay.totalSteps
            activity.distance = mappedDistance
            activity.duration = duration
            activity.kcal = activityForDay.calories
            // Flags the activity as changed once every field has been set.
            activity.markModified()
            return activity
        }
    }

    /**
     * Zero or negative minutes skip the query and emit 0 without touching the store.
     */
    fun createOrUpdateSleepActivity(newSleepMinutes: Int, day: Timestamp?, userId: Int): Single<Int> {
        if (newSleepMinutes > 0) {
            // 145L is the same activity definition id that the factory uses for new sleep
            // activities.
            return queryActivity(145L, day, userId).flatMap(CreateOrUpdateSleepActivityForDay(newSleepMinutes, day))
        } else {
            return Single.just(0)
        }
    }

    /**
     * Matches rows by activity definition, day range, not deleted, same external origin compared
     * in lower case, and user. Ordering by ord descending with limit 1 yields the highest-ordered
     * match, or null when there is none.
     */
    fun queryActivity(actdefId: Long, timestamp: Timestamp?, userId: Int): Single<Activity?> {
        val externalOriginTechnicalName = model.externalOrigin.technicalName
        // Inclusive bounds from startOfDay to endOfDay cover exactly one calendar day; a null
        // timestamp throws here.
        val startTime = timestamp!!.startOfDay().timeInMillis
        val endTime = timestamp.endOfDay().timeInMillis

        val query = SqlQueryBuilder().selectAll().from("actinst")
                                              .where(ActivityTable.actdefId).equalTo(actdefId)
                                              .and(ActivityTable.timestamp).greaterThanOrEqual(startTime)
                                              .and(ActivityTable.timestamp).lessThanOrEqual(endTime)
                                              .and(ActivityTable.deleted).equalTo(0)
                                              .and("LOWER(" + ActivityTable.externalOrigin + ")").equalTo(externalOriginTechnicalName.toLowerCase(Locale.ROOT))
                                              .and(ActivityTable.userId).equalTo(userId)
                                              .orderBy(ActivityTable.ord + " DESC")
                                              .limit(1)
                                              .build()

        // firstOrNull maps an empty result to null, which makes the action create a new activity.
        return activityRepository.queryActivities(query).map { activities -> activities.firstOrNull() }
    }

}
