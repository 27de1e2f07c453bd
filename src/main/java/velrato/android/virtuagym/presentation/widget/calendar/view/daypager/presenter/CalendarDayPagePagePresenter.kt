/*
 * Presenter for one calendar day page that copies, moves or deletes the activities behind the
 * selected diary entry and reports the outcome through its View. Callers set view and selectedItem
 * first. getActivitiesForCurrentItem turns that item into activity rows, with the query chosen by
 * the item's type. copyItemTo and moveItemTo pass the rows' local ids to the copy or move
 * interactor, send an analytics event, show a plural confirmation text and then update the plan
 * instance's start and end times. deletePlanFromDayAndFuture runs on the presenter's scope and
 * reports only a failure count.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.common.extensions.await
import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model.CalendarDayPageInteractor
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor takes no arguments, so every dependency arrives through the lateinit fields
 * below after construction. Reading one before injection throws
 * UninitializedPropertyAccessException.
 */
class CalendarDayPagePagePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var calendarDayPageInteractor: CalendarDayPageInteractor

    @Inject
    lateinit var diaryItemClickInteractor: DiaryItemClickInteractor

    @Inject
    lateinit var confirmationTextFactory: ConfirmationTextFactory

    @Inject
    lateinit var deletePlanInstanceInteractor: DeletePlanInstanceInteractor

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var planInstanceDurationInteractor: PlanInstanceDurationInteractor

    @Inject
    lateinit var copyActivitiesInteractor: CopyActivitiesInteractor

    @Inject
    lateinit var moveActivitiesInteractor: MoveActivitiesInteractor

    /**
     * Must be assigned before any copy, move or delete call, because each of them ends by calling
     * showMessage on it.
     */
    lateinit var view: View

    lateinit var selectedDeleteTrainingOption: DeleteTrainingOption

    /**
     * Every action reads this, so it must be set before the action starts. Its runtime type
     * decides the query, the interactor method and the analytics path. Reading it unset throws.
     */
    lateinit var selectedItem: ListItem
    var deleteTrainingOptions: MutableList<DeleteTrainingOption> = mutableListOf()

    var listItems: List<ListItem> = mutableListOf()

    /**
     * timestamp is the day this page shows. moveItemTo compares the target date against it to
     * ignore moves to the same day.
     */
    interface View {

        fun showListItems(listItems: List<ListItem>)
        fun showItem(item: ListItem, position: Int, numberOfActivitiesInItem: Int)

        fun showOptionsMenu(items: List<CalendarActionsOptionItem>, selected: ListItem)
        fun showActionOption(actionOption: CalendarActionsOptionItem)

        fun hideProgress()
        fun showProgress()
        fun showMessage(message: String)
        val timestamp: Timestamp
        fun refresh()

        fun showPositions(positions: List<Int>)

        fun showDay(timestamp: Timestamp)
        fun notifyDataChanged()
        fun hideItem(numberOfActivitiesInItem: Int)

        fun showDeleteCount(totalNumberOfActivitiesInWorkout: Int)

    }

    suspend fun copyItemTo(timestamp: Timestamp) {
        // A null result means the item type has no activity lookup, so nothing is copied and no
        // event is sent.
        val activities = getActivitiesForCurrentItem() ?: return
        // Each loaded activity must carry a local id; a null id throws NullPointerException here.
        val activityLocalIds = activities.map { it.localId!! }
        // External activities are counted as not copyable and are added to the failure count
        // below.
        val externalActivities = when (selectedItem) {
            is DiaryWorkoutItem -> (selectedItem as DiaryWorkoutItem).amountOfExternalActivities
            is DiarySingleActivitiesItem -> (selectedItem as DiarySingleActivitiesItem).amountOfExternalActivities
            else -> 0
        }

        sendAnalyticsEvent(AnalyticsEvent.ACTION_ACTIVITY_DUPLICATE)

        // A workout is copied together with both of its plan instance ids. Any other item is
        // copied as loose activities.
        val copiedActivities = if (selectedItem is DiaryWorkoutItem) {
            copyActivitiesInteractor.copyPlanInstanceActivitiesToDate(
                activityIdsToCopy = activityLocalIds,
                date = timestamp,
                planInstanceLocalId = (selectedItem as DiaryWorkoutItem).planInstanceLocalId,
                planReferenceId = (selectedItem as DiaryWorkoutItem).planInstanceRemoteId
            )
        } else {
            // A non-empty training session guid marks the copies as completed.
            val connectedToCompletedPlan = !getTrainingSessionGuid().isNullOrEmpty()
            copyActivitiesInteractor.copyActivitiesToDate(
                activityIdsToCopy = activityLocalIds,
                date = timestamp,
                isCompleted = connectedToCompletedPlan
            )
        }

        // For example, 5 requested ids, 4 copied rows and 2 external activities give 5 - 4 + 2 = 3
        // failures.
        val failedCopiedActivities = activityLocalIds.size - copiedActivities.size + externalActivities

        // Any failure shows only the failure text. Otherwise the message names the copied count
        // and the target day label.
        val message = if (failedCopiedActivities > 0) {
            confirmationTextFactory.resourceRetriever.resources.getQuantityString(
                R.plurals.confirmation_activity_copy_failed,
                failedCopiedActivities,
                failedCopiedActivities
            )
        } else {
            confirmationTextFactory.resourceRetriever.resources.getQuantityString(
                R.plurals.confirmation_copied_activities,
                copiedActivities.size,
                copiedActivities.size,
                confirmationTextFactory.dayLabel(timestamp)
            )
        }

        view.showMessage(message)
        // Uses the source activities, so the times are recalculated for the plan instance the copy
        // came from.
        updatePlanInstanceDuration(activities)
    }

    suspend fun moveItemTo(timestamp: Timestamp) {
        // A move to the day already shown returns early: no query, no analytics event and no
        // message.
        if (timestamp.isSameDay(view.timestamp)) return
        val activities = getActivitiesForCurrentItem() ?: return
        sendAnalyticsEvent(AnalyticsEvent.ACTION_ACTIVITY_MOVE)

        val activityLocalIds = activities.map { it.localId!! }
        // Loose activities are moved together with their training session guid. Workouts are moved
        // by plan instance ids, and their session activities are then cleared.
        if (selectedItem !is DiaryWorkoutItem) {
            moveActivitiesInteractor.moveActivitiesToDate(
                activityLocalIds,
                timestamp,
                getTrainingSessionGuid()
            )
        } else {
            moveActivitiesInteractor.movePlanInstanceActivitiesToDate(
                activityIds = activityLocalIds,
                targetDate = timestamp,
                planStartId = (selectedItem as DiaryWorkoutItem).planInstanceLocalId,
                planInstanceId = (selectedItem as DiaryWorkoutItem).planInstanceRemoteId
            )
            // Runs only when the workout has a guid.
            getTrainingSessionGuid()?.let { TrainingSessionInteractor.clearActivitiesByGuid(it) }
        }

        // The count is the number of ids requested, not a result returned by the interactor.
        val message = confirmationTextFactory.resourceRetriever.resources.getQuantityString(
            R.plurals.confirmation_moved_activities,
            activityLocalIds.size,
            activityLocalIds.size,
            confirmationTextFactory.dayLabel(timestamp)
        )

        view.showMessage(message)
        updatePlanInstanceDuration(activities)
    }

    fun deletePlanFromDayAndFuture(timestamp: Timestamp) {
        // The cast throws ClassCastException unless the selected item is a workout, so this must
        // only be offered for workouts. The item is captured before launch, so a later change to
        // selectedItem does not affect this delete.
        val diaryWorkout = selectedItem as DiaryWorkoutItem
        // Returns at once; the delete and the message run later on the presenter's scope.
        scope.launch {
            deletePlanInstanceInteractor.deletePlanInstanceFromDayAndFuture(
                diaryWorkout.planInstanceLocalId,
                diaryWorkout.planInstanceRemoteId,
                timestamp,
                diaryWorkout.trainingSessionGuid
            )

            // Only the workout's external activities are reported as failed. A count of zero
            // produces no plural text.
            val totalActivities = diaryWorkout.amountOfExternalActivities

            showDeleteFailedMessage(totalActivities)
        }
    }

    /**
     * Runs on the IO dispatcher because it queries the database. Returns null for any item that is
     * not a workout, single-activities or video item.
     */
    suspend fun getActivitiesForCurrentItem(): List<Activity>? =
        withContext(Dispatchers.IO) {
            when (selectedItem) {
                is DiaryWorkoutItem -> activityRepository.findAllActivitiesInPlanOnDay(
                    (selectedItem as DiaryWorkoutItem).timestamp,
                    (selectedItem as DiaryWorkoutItem).planInstanceLocalId,
                    (selectedItem as DiaryWorkoutItem).planInstanceRemoteId,
                    userDetails.userId
                )
                is DiarySingleActivitiesItem -> {
                    val item = selectedItem as DiarySingleActivitiesItem
                    val timestamp = item.timestamp
                    val userId = userDetails.userId
                    val trainingSessionGuid = item.trainingSessionGuid
                    // Keeps only activities outside any plan instance, with no activity definition
                    // category and content_type 0.
                    val contentTypeClause =
                        " AND (${ActivityTable.planInstLocalId} IS NULL  AND ${ActivityTable.planInstId} IS NULL  AND activitydef.category IS NULL AND content_type = 0)"
                    val activityDefJoin =
                        "%s.%s = %s.%s".format(
                            "actinst",
                            ActivityTable.actdefId,
                            "activitydef",
                            "actdefid"
                        )
                    // Links an activity to a training session row either by remote id (actinstid)
                    // or by local id (_id).
                    val trainingSessionJoin =
                        "(%s.%s = %s.%s OR %s.%s = %s.%s)".format(
                            "actinst",
                            "actinstid",
                            "training_session_activity_instance",
                            "remote_id",
                            "actinst",
                            "_id",
                            "training_session_activity_instance",
                            "local_id"
                        )
                    // Both day bounds are inclusive, from startOfDay to endOfDay in milliseconds.
                    // Soft-deleted rows and other users' rows are excluded.
                    val builder = SqlQueryBuilder()
                        .selectColumns("actinst.*")
                        .from("actinst")
                        .leftJoin("activitydef")
                        .on(activityDefJoin)
                        .leftJoin("training_session_activity_instance")
                        .on(trainingSessionJoin)
                        .where(ActivityTable.timestamp)
                        .greaterThanOrEqual(timestamp.startOfDay().timeInMillis)
                        .and(ActivityTable.timestamp)
                        .lessThanOrEqual(timestamp.endOfDay().timeInMillis)
                        .and("actinst.${ActivityTable.deleted}")
                        .equalTo(0) // make sure we don't get soft deleted activities
                        .and(ActivityTable.userId)
                        .equalTo(userId)

                    // Without a guid, only activities with no session link are kept, since the
                    // left join leaves the guid column null. With a guid, only that session's
                    // activities are kept.
                    if (trainingSessionGuid.isNullOrEmpty()) {
                        builder.and("training_session_activity_instance.training_session_guid").isNull()
                    } else {
                        builder.and("training_session_activity_instance.training_session_guid").equalTo(
                            trainingSessionGuid
                        )
                    }
                    // The raw clause goes after the built conditions and starts with AND. Results
                    // are sorted by ord.
                    builder.appendRaw(contentTypeClause).orderBy(ActivityTable.ord)
                    activityRepository.queryActivities(builder.build()).await()
                }
                is DiaryVideoWorkoutItem -> listOf<Activity>(activityRepository.findByLocalIdAsync((selectedItem as DiaryVideoWorkoutItem).videoActivityLocalId)!!)
                else -> null
            }
        }

    /**
     * Only workout and single-activities items can belong to a training session; every other type
     * yields null.
     */
    fun getTrainingSessionGuid() = when (selectedItem) {
        is DiaryWorkoutItem -> (selectedItem as DiaryWorkoutItem).trainingSessionGuid
        is DiarySingleActivitiesItem -> (selectedItem as DiarySingleActivitiesItem).trainingSessionGuid
        else -> null
    }

    fun sendAnalyticsEvent(analyticsEvent: AnalyticsEvent) {

        // Users with coaching features are tagged with the coach client detail screen, and
        // everyone else with the home calendar.
        val screen = when {
            userDetails.hasCoachingFeatures() ->
                AnalyticsScreen.COACH_CLIENT_DETAIL_PLAN.screenName
            else -> AnalyticsScreen.HOME_CALENDAR.screenName
        }

        val analyticsParameters = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.SOURCE, screen)
        }

        analyticsInteractor.trackActionWithParameters(
            analyticsEvent,
            analyticsParameters
        )
    }

    /**
     * A count of zero or less skips the plural lookup, but showMessage is still called.
     */
    fun showDeleteFailedMessage(totalNumberOfActivitiesInWorkout: Int) {
        val message = if (totalNumberOfActivitiesInWorkout > 0) {
            confirmationTextFactory.resourceRetriever.resources.getQuantityString(
                R.plurals.confirmation_activity_delete_failed,
                totalNumberOfActivitiesInWorkout,
                totalNumberOfActivitiesInWorkout
            )
        } else {
            ""
        }

        view.showMessage(message)
    }

    /**
     * The list must not be empty, because first() throws NoSuchElementException. The first
     * activity stands for the plan instance of the whole group.
     */
    suspend fun updatePlanInstanceDuration(activities: List<Activity>) {
        val activity = activities.first()
        val planInstanceLocalId = activity.planInstanceLocalId ?: 0L
        val planInstanceRemoteId = activity.planInstanceRemoteId ?: 0L
        val planInstanceId = Pair.create(planInstanceLocalId, planInstanceRemoteId)
        // If both ids are missing or 0, the activity belongs to no plan instance, so there are no
        // times to update.
        if (planInstanceId.first == 0L && planInstanceId.second == 0L) return
        planInstanceDurationInteractor.updateStartAndEndTimes(planInstanceId)
    }
}
