/*
 * Copies existing activities onto a target day as new, unsynced rows, and can also attach those
 * copies to a training session. copyActivities does the work: it reads the day's highest ord and
 * starts one async insert per source id. The two suspend wrappers run copyActivities on the IO
 * dispatcher and wait for every insert to finish. Only then do they create a training session or
 * add the copies to one. No session is touched until every insert has finished.
 */
package velrato.android.ui.activity.domain.model.activity

import android.database.sqlite.SQLiteDatabase
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject

/**
 * Dependencies arrive by field injection after construction, so none of the lateinit fields may be
 * read before the injector has filled them.
 */
class CopyActivitiesInteractor @Inject constructor() {
    @Inject
    lateinit var db: SQLiteDatabase
    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository
    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator
    @Inject
    lateinit var activityDataMapper: ActivityDataMapper
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Starts one async copy per source id in the given scope and returns the Deferreds in the same
     * order as activityIdsToCopy. Each Deferred resolves to the row id from its insert. Nothing is
     * awaited here, so the caller must await the list.
     */
    fun copyActivities(coroutineScope: CoroutineScope, activityIdsToCopy: List<Long>, date: Timestamp): List<Deferred<Long>> {
        // Find out what the latest ord is.
        var nextOrd = synchronized(this) {
            // The day window is inclusive at both ends, running from the start to the end of the
            // day of date.
            db.compileStatement("select max(${ActivityTable.ord}) from actinst where ${ActivityTable.timestamp} >= ? and ${ActivityTable.timestamp} <= ?").apply {
                bindLong(1, date.startOfDay().timeInMillis)
                bindLong(2, date.endOfDay().timeInMillis)
            }.use { it.simpleQueryForLong() } + 1
        }.toInt()

        return activityIdsToCopy.mapIndexed { index, activityLocalId ->
            coroutineScope.async {
                // Offsetting by index keeps the input order and places the copies after the day's
                // existing rows. For example, if the day's max ord is 4, nextOrd is 5 and three
                // ids get ords 5, 6 and 7.
                val ord = nextOrd + index

                val activityInfo = activityInfoRepository.findByActivityLocalIdAsync(activityLocalId)

                val newDateAtNoon = date.noon()

                // The !! throws if the looked-up info has no activity, which fails this Deferred
                // and therefore any awaitAll on the list.
                val activity = activityInfo.activity!!

                val isNewDateBeforeToday = newDateAtNoon.isBeforeToday()

                // A copy placed before today gets its calories recalculated from the source info
                // and is marked done. A copy for today or later keeps the source kcal and starts
                // not done.
                val kcal = if (isNewDateBeforeToday) {
                    activityCalorieCalculator.calculateCaloriesForActivity(activityInfo)
                } else {
                    activity.kcal
                }

                // The copy keeps the source's exercise data and plan links. It gets no local,
                // remote or event id, a fresh random clientId, the new ord, the noon date, a
                // current modified time, and flags set to not dirty and not deleted.
                val newActivity = Activity(
                    localId = null,
                    remoteId = null,
                    definitionRemoteId = activity.definitionRemoteId,
                    userId = activity.userId,
                    restPeriodAfterExercise = activity.restPeriodAfterExercise,
                    steps = activity.steps,
                    duration = activity.duration,
                    isDone = isNewDateBeforeToday,
                    kcal = kcal,
                    speed = activity.speed,
                    planInstanceLocalId = activity.planInstanceLocalId,
                    planInstanceRemoteId = activity.planInstanceRemoteId,
                    planDefinitionLocalId = activity.planDefinitionLocalId,
                    planDefinitionRemoteId = activity.planDefinitionRemoteId,
                    planDayIndex = activity.planDayIndex,
                    order = ord,
                    plannedFor = newDateAtNoon,
                    modified = Timestamp.Factory.now(),
                    sets = activity.sets,
                    setType = activity.setType,
                    workoutNote = activity.workoutNote,
                    personalNote = activity.personalNote,
                    externalActivityId = activity.externalActivityId,
                    distance = activity.distance,
                    externalOrigin = activity.externalOrigin,
                    linkedToNextInOrder = activity.linkedToNextInOrder,
                    clientId = UUID.randomUUID().toString(),
                    eventId = null,
                    originalActivityInstanceId = null,
                    dirty = false,
                    deleted = false
                )

                // The mapper's insert result is widened to Long and becomes this Deferred's value.
                activityDataMapper.insertActivityAsync(newActivity).toLong()
            }
        }
    }

    /**
     * Runs the copies on the IO dispatcher and waits for all of them. Only when isCompleted is
     * true does it then create a training session for the current user on that date holding the
     * new ids.
     */
    suspend fun copyActivitiesToDate(activityIdsToCopy: List<Long>, date: Timestamp, isCompleted: Boolean): List<Long> {
        return withContext(Dispatchers.IO) {
            // Normalising to noon once gives the session and the copies the same moment of the
            // day.
            val dateAtNoon = date.noon()
            val newActivityIds = copyActivities(this, activityIdsToCopy, dateAtNoon).awaitAll()

            if (isCompleted) {
                TrainingSessionInteractor.createTrainingSession(userDetails.userId, dateAtNoon.toDate(), newActivityIds)
            }
            return@withContext newActivityIds
        }
    }

    /**
     * Like copyActivitiesToDate, but it never creates a session. It looks up the plan instance's
     * session on that date and, if one exists, adds the copies to it; otherwise the copies stay
     * unattached.
     */
    suspend fun copyPlanInstanceActivitiesToDate(activityIdsToCopy: List<Long>, date: Timestamp, planInstanceLocalId: Long,
                                                 planReferenceId: Long?): List<Long> {
        return withContext(Dispatchers.IO) {

            val dateAtNoon = date.noon()
            // The lookup runs before copying, so it finds the session as it stood beforehand.
            val oldTrainingSession = TrainingSessionInteractor.findByPlanInstanceOnDate(planInstanceLocalId,
                    planReferenceId, dateAtNoon)

            val newActivityIds = copyActivities(this, activityIdsToCopy, dateAtNoon).awaitAll()

            oldTrainingSession?.let {
                TrainingSessionInteractor.addActivitiesToTrainingSession(
                    oldTrainingSession.guid, newActivityIds)
            }
            // This returns the ids of the new copies.
            return@withContext newActivityIds
        }
    }
}
