/*
 * Loads the workouts card content as a suspending call over the presenter's state. It shows
 * workout history when there is some; otherwise it shows a message or, for an active view,
 * discovers unused plan definitions. Discovered ids are cached in preferences as JSON and reused
 * for the rest of the day, unless the club changed or the caller marks the data dirty. On a cache
 * miss a fresh query runs and rewrites the cache. Results arrive on the main thread and reach the
 * view through a subscription kept in the presenter.
 */
package velrato.android.virtuagym.presentation.widget.workoutscard.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.subscribeOnIO
import velrato.android.common.extensions.successOnMainThread
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.widget.workoutscard.model.WorkoutsCardInteractorSaveDiscoveredIdsToPrefsPlanIdsClosure
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import java.util.Calendar
import kotlin.random.Random

/**
 * Passing true for isDataDirty forces a fresh discovery query even when today's cache is still
 * valid.
 */
class WorkoutsCardPresenterLoadDataClosure(
    private val presenter: WorkoutsCardPresenter,
    private val isDataDirty: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            // An active view skips the history lookup, so its history stays empty and it falls
            // into the discovery branch; only an inactive view reads workout history.
            val history = when (view.isViewActive()) {
                true -> emptyList<WorkoutHistoryItem>()
                false -> workoutHistoryModel.getWorkoutHistory()
            }

            when {
                // With no history, coaching users get a message first, then an active view gets
                // discovery, and anything else gets the no-content message.
                history.isEmpty() -> when {
                    userDetails.hasCoachingFeatures() -> view.showMessage(R.string.client_no_workout)
                    view.isViewActive() -> {
                        // Inside this block, unqualified userDetails, clubFeatures and
                        // unusedPlanDefinitionRepository resolve to the interactor's fields, not
                        // the presenter's.
                        with(interactor) {
                            // These defaults describe a missing cache: no ids, a fetch time at
                            // epoch zero (never today) and an unchanged club.
                            var planIds: String? = null
                            var lastDiscoverableFetchTimestamp = Timestamp.Factory.fromMillis(0)
                            var clubHasChanged = false
                            val discoverableJson = VelratoAppBase.prefs.getString("discover_workout_json")

                            if (!discoverableJson.isNullOrEmpty()) {
                                // A malformed cache is logged rather than thrown; when plan_ids
                                // was not read, planIds stays null and a fresh query follows.
                                try {
                                    val json = JSONObject(discoverableJson)
                                    val timestampMillis = json.getLong("timestamp_millis")
                                    planIds = json.getString("plan_ids")
                                    lastDiscoverableFetchTimestamp = Timestamp.Factory.fromMillis(timestampMillis)
                                    // Compares the stored club id with the current one, so
                                    // switching clubs invalidates the cache.
                                    clubHasChanged = userDetails.clubId != json.getLong("club_id")
                                } catch (e: JSONException) {
                                    Logger.recordThrowable(e)
                                }
                            }

                            // Reusing the cache needs all four conditions: stored ids, the same
                            // club, a fetch earlier today and no dirty flag.
                            val workoutsCardItems: Single<List<WorkoutPreviewListItem>> = if (planIds.isNullOrEmpty().not() &&
                                clubHasChanged.not() &&
                                lastDiscoverableFetchTimestamp.isToday &&
                                isDataDirty.not()) {
                                // Reloads exactly the stored ids, keeping only rows with no planid
                                // that are not deleted. planIds is a comma-separated list, such as
                                // 7,3,9, placed inside the IN clause.
                                val query = SqlQueryBuilder().apply {
                                    selectAll().from("plan")
                                            .where("_id IN ($planIds) ")
                                            .and("planid").isNull()
                                            .and("deleted").equalTo(0)
                                }.build()

                                unusedPlanDefinitionRepository.queryPlanDefinitions(query)
                                        .map { planDefinitions ->
                                            // Keep the order in which the ids were stored
                                            val discoveredIds = planIds.orEmpty().split(",")
                                            // The database may return rows in any order; sorting
                                            // by position in the stored list restores the shown
                                            // order, e.g. rows 3,7,9 with stored ids 7,3,9 become
                                            // 7,3,9.
                                            planDefinitions.sortedBy { discoveredIds.indexOf(it.localId.toString()) }
                                        }
                                        .map { planDefinitions -> interactor.toPreviewItems(planDefinitions) }
                                        .subscribeOnIO()
                            } else {
                                // Fresh discovery finds plan definitions visible to the user's
                                // club for which the user has no recent plan instance.
                                val activeUserId = userDetails.userId
                                val activeClubId = userDetails.clubId
                                val activeBrandedAppId = userDetails.superclubId
                                val isPlatformPlansEnabled = clubFeatures.isPlatformPlansEnabled()
                                val now = Timestamp.Factory.now()
                                val calendar = now.getCalendar(now)
                                // The usage window starts two months back at the start of that
                                // day, e.g. now on 15 May gives 15 March at 00:00.
                                calendar.add(Calendar.MONTH, -2)
                                val fromInclusiveInMillis = Timestamp.Factory.fromMillis(calendar.timeInMillis).startOfDay().timeInMillis

                                // Builds the club filter as an OR group, e.g. club 12 with
                                // superclub 0 and platform plans off gives " AND (clubid = 12)".
                                var selection = " AND ("
                                selection += "clubid = $activeClubId"

                                if (activeBrandedAppId != 0L) {
                                    selection += " OR clubid = $activeBrandedAppId"
                                }

                                // Plans with no club that are not custom are added when platform
                                // plans are enabled or the user's club id is 0.
                                if (isPlatformPlansEnabled || activeClubId == 0L) {
                                    selection += " OR (clubid IS NULL AND is_custom = 0)"
                                }

                                selection += ")"

                                // Left-joins this user's plan instances that match by remote or
                                // local definition id, are not deleted, and end on or after the
                                // window start.
                                val unionQuery = listOf(
                                        " left join plan_instance as pi on",
                                        " ((",
                                        "plan.planid = " +
                                        "pi.remote_plan_definition_id",
                                        " or",

                                        " plan._id = " +
                                        "pi.local_plan_definition_id",

                                        " )",
                                        " and",
                                        " pi.user_id = $activeUserId",
                                        " and",
                                        " pi.deleted = 0",
                                        " and",
                                        " pi.end_date >= $fromInclusiveInMillis" +
                                        ")").joinToString("")
                                // is_used is 1 when any such instance joined. The query keeps rows
                                // with planid null, is_mine 0, not deleted, inside the club group
                                // and with is_used 0.
                                val query = SqlQueryBuilder()
                                        .selectColumns(
                                                "plan.*",
                                                "CASE WHEN pi._id IS NULL THEN 0 ELSE 1 END as is_used"
                                        )
                                        .from("plan")
                                        .appendRaw(unionQuery)
                                        .where("planid").isNull()
                                        .and("is_mine").equalTo(0)
                                        .and("plan.deleted").equalTo(0)
                                        .appendRaw(selection)
                                        .and("is_used").equalTo(0)
                                        .build()

                                Logger.logWithDefaultTag("Query: ${query.query}")

                                // Shuffles with a seed taken from the current time and maps the
                                // rows to preview items. It then stores the resulting ids, fetch
                                // time and club id as the cache JSON, and returns the items
                                // unchanged.
                                unusedPlanDefinitionRepository.queryPlanDefinitions(query)
                                        .map { planDefinitions -> planDefinitions.shuffled(Random(now.timeInMillis)) }
                                        .map { planDefinitions -> interactor.toPreviewItems(planDefinitions) }
                                        .map { items ->
                                            Pair(items, items.joinToString(",", transform = WorkoutsCardInteractorSaveDiscoveredIdsToPrefsPlanIdsClosure))
                                        }
                                        .map { (items, discoveredIds) ->
                                            val json = JSONObject()
                                            json.put("timestamp_millis", Timestamp.Factory.now().timeInMillis)
                                            json.put("plan_ids", discoveredIds)
                                            json.put("club_id", interactor.userDetails.clubId)
                                            VelratoAppBase.prefs.putString("discover_workout_json", json.toString())
                                            items
                                        }
                                        .subscribeOnIO()
                            }

                            // Delivers the result on the main thread and keeps the subscription in
                            // the presenter. A non-empty list shows the discover card and then the
                            // items; an empty one shows the no-discoverable state.
                            subscriptions.add(workoutsCardItems.successOnMainThread {
                                when {
                                    it.isNotEmpty() -> {
                                        val data = it.toList()

                                        view.showDiscoverCard()

                                        view.showWorkouts(data)
                                    }
                                    else -> view.showNoDiscoverableWorkouts()
                                }
                            })
                        }
                    }
                    else -> view.showMessage(R.string.workout_card_no_content)
                }
                else -> {
                    // A lone history entry gets view type 4 before it is shown; longer lists keep
                    // their types.
                    if (history.size == 1) {
                        history[0].itemViewType = 4
                    }

                    // Switches the card to history mode before passing it the entries.
                    view.showHistory()

                    view.showWorkouts(history)
                }
            }
        }
    }
}
