/*
 * Syncs Google Fit activity data into the app's activity store, one calendar day at a time.
 * fetchStepHistory picks a day range from the last sync time, capped at 30 days back, and builds
 * one Single per day. replaceGoogleFitActivitiesForDay takes a day's read result and maps its
 * buckets to activities. It adds qualifying bucket steps to the walking activity and applies the
 * changes against that day's existing Google Fit activities on the IO dispatcher. It then stores
 * the sync time in preferences. applyOrderForDay gives a list of activities consecutive order
 * values within their day.
 */
package velrato.android.virtuagym.domain.googlefit

import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.data.Field
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityRepositoryFindByExternalOriginOnDayClosure2
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFitActivityMapper
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFitActivityTypes
import app.activitydefinition.MultiActionFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.mapper.ModelMapper
import rx.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GoogleFitActivityInteractor @Inject constructor() {

    /**
     * All injected fields are set by field injection after construction, so the methods are usable
     * only once injection has run.
     */
    @Inject
    lateinit var googleFitClient: GoogleFitClient

    @Inject
    lateinit var googleFit: GoogleFit

    @Inject
    lateinit var googleFitActivityMapper: GoogleFitActivityMapper

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activityRepository: ActivityRepository

    /**
     * Assigned only in fetchStepHistory, once a history client exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyClient: HistoryClient

    /**
     * Numbers the activities in list order, starting from the next free order for the day of the
     * first activity, and marks each one modified. That day is used for the whole list. For
     * example, if the repository returns 5 for three activities, they get orders 5, 6 and 7. The
     * same list instances are changed and returned.
     */
    internal suspend fun applyOrderForDay(activities: List<Activity>): List<Activity> {
        // An empty list, or a first activity with no planned day, is returned unchanged without a
        // repository call.
        if (activities.firstOrNull()?.plannedFor == null) {
            return activities
        }

        var position = activityRepository.findNextOrderForDayAsync(
            userDetails.userId.toLong(),
            activities.firstOrNull()!!.plannedFor!!
        )

        activities.forEach {
            it.order = position++
            it.markModified()
        }

        return activities
    }

    /**
     * On a failed read it disconnects and disables the connection, then returns before any
     * database work or timestamp update. The next sync therefore starts from the previous stored
     * time.
     */
    internal suspend fun replaceGoogleFitActivitiesForDay(date: Timestamp, readResult: GoogleFitReadResult) {
        if (!readResult.status.isSuccess()) {
            Logger.logMessage("Google Fit activity sync error : " + readResult.status)
            googleFitClient.disconnect()
            googleFit.disableConnection()
            return
        }

        // The day's existing Google Fit activities are loaded on the IO dispatcher before mapping,
        // so the apply step can compare old and new.
        val existingGoogleFitActivities = withContext(
            Dispatchers.IO,
            ActivityRepositoryFindByExternalOriginOnDayClosure2(
                date,
                ExternalOrigin.GOOGLE_FIT.technicalName,
                userDetails.userId,
                activityRepository
            )
        )

        // Buckets the mapper cannot turn into an activity yield null and are dropped.
        val virtuagymActivities = readResult.buckets
            .mapNotNull { bucket ->
                googleFitActivityMapper.mapFrom(bucket)
            }

        // Only the first mapped walking activity gets the extra steps; without one, bucket steps
        // are not counted at all.
        val walkingActivity =
            virtuagymActivities.firstOrNull { it.definitionRemoteId == GoogleFitActivityTypes.ACTIVITY_WALKING.virtuagymActDefId.toLong() }
        if (walkingActivity != null) {
            // Only buckets whose activity type is 0, 3 or 4 add their steps
            val totalSteps = readResult.buckets.map { bucket ->
                var activityPeriod = false
                // Within a bucket, each data point overwrites the flag and the step count, so the
                // last summary point and the last step point decide. A missing steps value counts
                // as 0.
                var bucketSteps = 0
                bucket.dataSets.forEach { dataSet ->
                    if ("com.google.activity.summary" == dataSet.dataType.name) {
                        dataSet.dataPoints.forEach {
                            val activitySummaryValue: Int = it.getValue(Field.FIELD_ACTIVITY).asInt()
                            activityPeriod = listOf(0, 3, 4).contains(activitySummaryValue)
                        }
                    }
                    if ("com.google.step_count.delta" == dataSet.dataType.name) {
                        dataSet.dataPoints.forEach { dataPoint ->
                            bucketSteps = dataPoint.getValue(Field.FIELD_STEPS)?.asInt() ?: 0
                        }
                    }
                }

                // Steps from a bucket whose summary type is not in the list, or which has no
                // summary data set, are discarded.
                if (!activityPeriod)
                    bucketSteps = 0

                bucketSteps
            }.sum()

            val modifyStepsBeforeFixedStepDetection = walkingActivity.steps ?: 0
            // The sum is added to the mapped activity's own steps. For example, 1200 existing
            // steps plus qualifying buckets of 300 and 500 give 2000, while a non-qualifying
            // bucket of 400 adds nothing.
            val newTotalSteps = (walkingActivity.steps ?: 0) + totalSteps
            Logger.logWithDefaultTag("Old steps : $modifyStepsBeforeFixedStepDetection")
            Logger.logWithDefaultTag("Extra steps $totalSteps")
            Logger.logWithDefaultTag("New steps $newTotalSteps")

            walkingActivity.setSteps(newTotalSteps)
        }

        // Debug
        readResult.buckets.forEach { bucket ->
            Logger.logWithDefaultTag("______________New bucket_______________")
            Logger.logWithDefaultTag("\tActivity: ${bucket.activity}")
            bucket.dataSets.forEach { docSet ->
                Logger.logWithDefaultTag("\t___________")
                Logger.logWithDefaultTag("\tData type: ${docSet.dataType.name}")
                // The formatter uses the app language's locale and is created anew for each data
                // set.
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Language.getLocale())
                val dataPoints = docSet.dataPoints
                if (dataPoints.isEmpty()) {
                    Logger.logWithDefaultTag("\tNo data points")
                } else {
                    docSet.dataPoints.forEach {
                        Logger.logWithDefaultTag("\tData point:")
                        Logger.logWithDefaultTag("\t\tType: ${it.dataType.name}")
                        Logger.logWithDefaultTag("\t\tStart: " + date.format(it.getStartTime(TimeUnit.MILLISECONDS)))
                        Logger.logWithDefaultTag("\t\tEnd: " + date.format(it.getEndTime(TimeUnit.MILLISECONDS)))
                        it.dataType.fields.forEach { field ->
                            var value: String = it.getValue(field).toString()
                            // A numeric activity value that matches a known type's Google Fit id
                            // gets that type's enum name appended. Other values are logged as they
                            // are.
                            if ("activity" == field.name) {
                                GoogleFitActivityTypes.values().firstOrNull { activityType ->
                                    activityType.googleFitId == value.toIntOrNull()
                                }?.let { googleFitActivity ->
                                    value += " (${googleFitActivity.name})"
                                }
                            }
                            if ("duration" == field.name) {
                                // The raw value is read as milliseconds before formatting.
                                val duration = Duration(value.toLong(), TimeUnit.MILLISECONDS)
                                value = duration.totalMinutes.toString() + "m" + duration.totalSeconds + "s"
                            }
                            Logger.logWithDefaultTag("\t\tField: ${field.name} Value: $value")
                        }
                    }
                }
            }
            Logger.logWithDefaultTag("_____________________________")
        }

        // The mapped activities, including any step change above, and the existing ones go to the
        // apply closure, which runs as the suspending block on the IO dispatcher.
        withContext(
            Dispatchers.IO,
            GoogleFitActivityInteractorApplyGoogleFitDatabaseChangesClosure2(
                virtuagymActivities,
                existingGoogleFitActivities,
                this@GoogleFitActivityInteractor
            )
        )

        // Persist sync timestamp
        val now = Timestamp.Factory.now()
        // The sync time is written only after the apply step finishes, so a failure above leaves
        // the stored time untouched.
        VelratoAppBase.prefs.putLong(
            DEFERRED_ASYNC_PROPERTY_KEY,
            now.timeInMillis
        )
    }

    /**
     * Returns a Single of Number. When the connection is disabled or no client can be created, it
     * emits 0 without issuing any day request.
     */
    fun fetchStepHistory(): Single<Number> {
        if (!googleFit.isConnectionEnabled()) {
            return Single.just(0)
        }
        val client = googleFitClient.createHistoryClient()
        // A null client leads to the connection being disabled, so later calls return 0 at once
        // until it is enabled again.
        if (client == null) {
            Logger.logWithDefaultTag("Google Fit Activity History client - user account not authorized for scopes")
            googleFit.disableConnection()
            return Single.just(0)
        }
        historyClient = client

        var lastSyncDate = googleFit.lastSyncTime
        // A missing or non-positive last sync time means only today is synced.
        if (lastSyncDate.timeInMillis <= 0) {
            lastSyncDate = Timestamp.Factory.now()
        }
        lastSyncDate = lastSyncDate.startOfDay()
        lastSyncDate = Timestamp.Factory.fromMillis(lastSyncDate.timeInMillis)

        val now = Timestamp.Factory.now()
        val endDate = now.endOfDay()

        // Caps the range. A last sync 45 days ago is moved to the start of the day 30 days before
        // today.
        if (lastSyncDate.daysBetween(endDate) > MAX_NUMBER_OF_BACKDAYS) {
            val startCal = endDate.getCalendar(endDate)
            startCal.add(Calendar.DAY_OF_YEAR, -1 * MAX_NUMBER_OF_BACKDAYS)
            // convert back from calendar to timestamp
            lastSyncDate = Timestamp.Factory.fromMillis(startCal.timeInMillis).startOfDay()
        }

        // One request per day between the start date and the end of today
        val dateList = mutableListOf<Single<Any?>>()
        var startDate = lastSyncDate.startOfDay()
        // The do-while always adds at least one day. Starting 30 days back, it adds one Single for
        // each of days −30 through today, 31 in all, and stops once the next start of day passes
        // today's end.
        do {
            dateList.add(Single.just(0).map(MultiActionFunction(this, startDate)))

            val startCal = startDate.getCalendar(startDate)
            startCal.add(Calendar.DAY_OF_YEAR, 1)
            startDate = Timestamp.Factory.fromMillis(startCal.timeInMillis).startOfDay()
        } while (startDate.timeInMillis < endDate.endOfDay().timeInMillis)

        // The cast is unchecked, because the mapper's result type is not known to be Number here.
        @Suppress("UNCHECKED_CAST")
        return RxJavaExtensionsUtils.zipSingles(dateList).map(ModelMapper.zeroFromSomeList) as Single<Number>
    }

    companion object {
        /**
         * Preference key under which replaceGoogleFitActivitiesForDay stores the sync time in
         * milliseconds.
         */
        private const val DEFERRED_ASYNC_PROPERTY_KEY: String = "google_fit.last_sync"

        /**
         * Upper bound, in days, on how far back fetchStepHistory starts.
         */
        private const val MAX_NUMBER_OF_BACKDAYS = 30
    }
}
