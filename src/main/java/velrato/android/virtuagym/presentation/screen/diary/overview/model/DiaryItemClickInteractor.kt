/*
 * Routes a tap on a diary list entry to the matching screen, choosing by the entry's view type and
 * casting the entry to the class paired with that type. Most cases call the navigator at once. The
 * steps case first runs an asynchronous database query for one activity and navigates only from
 * that query's success callback. The query's subscription is kept in a shared composite, so
 * calling clearSubscriptions cancels a pending lookup. The injected collaborators are lateinit and
 * must be filled by the injector before onItemClicked runs.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import app.data.rxmap.CursorResultMapper
import app.data.rxmap.SqlQueryBuilderFactory
import app.data.rxmap.SqlWhereHelper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Locale
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class DiaryItemClickInteractor @Inject constructor() {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var activityRepository: ActivityRepository
    @Inject lateinit var userDetails: UserDetails // current user
    @Inject lateinit var dialogFactory: DialogFactory

    /**
     * Holds each pending steps lookup so that it can be cancelled together with the others; only
     * the steps case adds to it.
     */
    val subscriptions = CompositeSubscription()

    fun clearSubscriptions() {
        // clear unsubscribes every held subscription but leaves the composite usable for later
        // clicks, unlike unsubscribe.
        subscriptions.clear()
    }

    fun onItemClicked(item: ListItem) {
        // Each branch casts to the class that goes with its view type, so an item reporting a type
        // that does not fit its class throws ClassCastException. Types without a branch do
        // nothing.
        when (item.getViewType()) {
            5 -> {
                val event = item as DiaryEventItem
                navigator.openScheduleEvent(event.eventId, event.timestamp.timeInMillis)
            }
            6 -> {
                val workout = item as DiaryWorkoutItem
                navigator.openTrainingDetails(workout.timestamp, TrainingDetailsPresenter.DisplayState.PLAN, workout)
            }
            8 -> {
                val single = item as DiarySingleActivitiesItem
                navigator.openTrainingDetails(single.timestamp, TrainingDetailsPresenter.DisplayState.SINGLE, single)
            }
            9 -> {
                val external = item as DiaryExternalActivitiesItem
                // The external view passes no item, unlike the plan and single branches, which
                // hand over the clicked item.
                navigator.openTrainingDetails(external.timestamp, TrainingDetailsPresenter.DisplayState.EXTERNAL, null)
            }
            10 -> {
                val steps = item as DiaryStepsItem
                // Runs only when the query succeeds; a null result opens nothing. The activity
                // detail is opened with a flow config that allows energy.
                val onSuccess: (Activity?) -> Unit = { activity ->
                    if (activity != null) {
                        val flowConfigBuilder = ActivityFlowConfig.Builder()
                        flowConfigBuilder.allowsEnergy = true
                        val flowConfig = flowConfigBuilder.build()
                        navigator.openActivityDetail(activity.localId!!, activity.definitionRemoteId, flowConfig)
                    }
                }
                val origin = steps.externalOrigin
                val timestamp = steps.timestamp
                val userId = userDetails.userId

                // Latest steps activity of this origin on the given day
                val builder: SqlQueryBuilder = SqlQueryBuilderFactory.create()
                builder.from("actinst")
                builder.where(ActivityTable.Companion.timestamp)
                // Both bounds are inclusive, so activities stamped exactly at the start or end of
                // the day are included.
                builder.greaterThanOrEqual(timestamp.startOfDay().timeInMillis)
                builder.and(ActivityTable.Companion.timestamp)
                builder.lessThanOrEqual(timestamp.endOfDay().timeInMillis)
                builder.and(ActivityTable.Companion.deleted)
                builder.equalTo(0)
                // Both the column and the origin's technical name are lowercased, with Locale.ROOT
                // on the value, so the origin matches regardless of case.
                builder.and("LOWER(" + ActivityTable.Companion.externalOrigin + ")")
                builder.equalTo(origin.technicalName.lowercase(Locale.ROOT))
                SqlWhereHelper.applyUserIdClause(builder, ActivityTable.Companion.userId, userId)
                // Sorting by steps descending with limit 1 keeps the row with the highest step
                // count for that day and origin. For example, rows with 3000 and 8000 steps yield
                // the 8000 one.
                builder.orderBy(ActivityTable.Companion.steps + " DESC")
                builder.limit(1)
                val query = builder.build()

                subscriptions.add(
                    activityRepository.queryActivities(query)
                        .map(CursorResultMapper.firstActivity).map { it as Activity? }
                        .applySchedulers()
                        .subscribeOnSuccess(onSuccess)
                )
            }
            7 -> {
                val item = item as DiaryVideoWorkoutItem
                // For a VOD video, a user with coaching features gets a message dialog instead of
                // the detail screen, and the early return skips navigation.
                if (item.contentType == VideoWorkoutContentType.VOD_VIDEO && userDetails.hasCoachingFeatures()) {
                    dialogFactory.getMessageDialogFromResource(R.string.vod_coach_app_message).show()
                    return
                }
                // The detail is opened as not playable, and the entry's date and local video
                // activity id are passed along.
                navigator.openVideoWorkoutDetail(
                    VideoWorkoutDetailActivity.Config(
                        item.videoId,
                        item.contentType,
                        isPlayable = false,
                        date = item.timestamp,
                        videoActivityLocalId = item.videoActivityLocalId
                    )
                )
            }
        }
    }
}
