/*
 * Turns the result of the activity browser screen into saved activities and a summary of what was
 * saved. The caller passes the result code and Intent to onActivityResult, which returns null
 * unless the result is OK. Otherwise it reads the serialized ActivityBrowserResult and logs its
 * optional analytics event. It then sends the result to one of three save paths according to its
 * type. Each path resolves the planned day and the list of users, calls a save interactor, and
 * packs the outcome into Result.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser

import android.content.Intent
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import javax.inject.Inject

/**
 * Helper class for dealing with the activity browser result. It takes a raw Intent, and contains
 * logic to resolve the result and its side effects.
 */
class ActivityBrowserResultSimpleHelper @Inject constructor() {

    /**
     * These are field-injected after construction, so they must be populated before any save
     * method runs or accessing them throws.
     */
    @Inject lateinit var editableDataSaveInteractor: ActivityEditableDataSaveInteractor
    @Inject lateinit var activityMultipleSaveInteractor: ActivityMultipleSaveInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Holds the day the activities were saved on, the saved activities, and the number of users
     * they were saved for, so the caller can report the outcome.
     */
    class Result(
        val day: Timestamp,
        val activities: List<Activity>,
        val amountOfUsers: Int
    )

    /**
     * Returns null when the screen was cancelled or returned no data, so callers must treat null
     * as "nothing saved".
     */
    suspend fun onActivityResult(resultCode: Int, data: Intent?, today: Timestamp): Result? {
        if (data == null || resultCode != android.app.Activity.RESULT_OK) {
            return null
        }

        /**
         * The cast has no null check, so a missing extra or one of another type throws instead of
         * returning null.
         */
        val result = data.getSerializableExtra("extra_activity_browser_result") as ActivityBrowserResult

        /**
         * The analytics event is sent before any save, so it is tracked even if saving later
         * fails.
         */
        result.addActionEvent?.let {
            analyticsInteractor.trackActionWithParameters(it.event, it.parameters)
        }

        return when (result.getType()) {
            // A SINGLE_ACTIVITY result must carry editableData; if it is null, the non-null
            // assertion throws.
            ActivityBrowserResult.Type.SINGLE_ACTIVITY -> addActivityToActiveUser(result.editableData!!, today)
            ActivityBrowserResult.Type.SINGLE_ACTIVITY_MASS_ASSIGN -> addActivityToUsers(result, today)
            ActivityBrowserResult.Type.MULTI_SELECT -> addActivities(result, today)
        }
    }

    suspend fun addActivities(
        result: ActivityBrowserResult,
        today: Timestamp
    ): Result {
        val selection = result.selection!!

        // An empty weight list falls back to the active user's weight. An empty selection
        // therefore still saves for one user and reports amountOfUsers = 1.
        val users = selection.flowConfig.userWeights
            .ifEmpty { listOf(userDetails.userWeight) }

        // A null planned day means the activities are saved on the passed-in today, and that same
        // day is returned in Result.
        val plannedFor = selection.flowConfig.plannedFor ?: today

        val activities = activityMultipleSaveInteractor.saveAsNewActivitiesOnDayForUsers(
            users = users,
            definitionIds = selection.activityDefinitionRemoteIds,
            timestamp = plannedFor,
            trainingSessionId = null
        )

        return Result(
            day = plannedFor,
            activities = activities,
            amountOfUsers = users.size
        )
    }

    suspend fun addActivityToActiveUser(
        data: ActivityEditableData,
        today: Timestamp
    ): Result {
        val plannedFor = data.flowConfig.plannedFor ?: today

        // No training session is linked, so the activity is saved as a standalone entry for the
        // active user only.
        val activity = editableDataSaveInteractor.saveAsNewActivityOnDay(data, plannedFor, trainingSessionGuid = null)

        return Result(
            day = plannedFor,
            activities = listOf(activity),
            amountOfUsers = 1
        )
    }

    suspend fun addActivityToUsers(
        result: ActivityBrowserResult,
        today: Timestamp
    ): Result {
        val data = result.editableData!!

        // Unlike addActivities, this path has no fallback to the active user. An empty userWeights
        // list is passed straight to the interactor and gives amountOfUsers = 0.
        val users = data.flowConfig.userWeights
        val plannedFor = data.flowConfig.plannedFor ?: today

        val activities = editableDataSaveInteractor.saveAsNewActivityOnDayForUsers(
            users = users,
            activityEditableData = data,
            timestamp = plannedFor
        )

        return Result(
            day = plannedFor,
            activities = activities,
            amountOfUsers = users.size
        )
    }
}
