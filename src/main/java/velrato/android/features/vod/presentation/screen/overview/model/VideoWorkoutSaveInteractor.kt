/*
 * Turns a finished video workout into stored activity records. saveAsNewActivities calls
 * createNewActivities to build the activities. It then adjusts each one by content type and sets
 * the given duration and the item's calories. Finally it inserts them all in one call. Both
 * collaborators are field-injected, so they must be set before either method runs.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity

import javax.inject.Inject

class VideoWorkoutSaveInteractor @Inject constructor(

) {
    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    suspend fun createNewActivities(
        config: VideoWorkoutDetailActivity.Config,
        item: VideoWorkoutDetailItem,
        timestamp: Timestamp
    ): List<ActivityInfo> {
        // With selected users, each user's createNewForDay list is merged into one flat list;
        // without them, exactly one activity is created.
        return if (config.selectedUsers.isNotEmpty()) {
            config.selectedUsers.mapNotNullParallel { userWeight ->
                activityFactory.createNewForDay(userWeight, listOf(item.activityDefinitionRemoteId), timestamp)
            }.flatten()
        } else {
            val activityInfo = activityFactory.observeNewForDay(
                item.activityDefinitionRemoteId,
                timestamp
            ).awaitSingle()
            listOf(activityInfo)
        }
    }

    /**
     * Creates the activities for the given item and stores them with the given duration and done state.
     */
    suspend fun saveAsNewActivities(
        config: VideoWorkoutDetailActivity.Config,
        item: VideoWorkoutDetailItem,
        timestamp: Timestamp,
        duration: Duration,
        isDone: Boolean
    ) {
        val activityInfos = createNewActivities(config, item, timestamp)
        // Every ActivityInfo must carry an activity; a null one throws here, before anything is
        // stored.
        val activities = activityInfos.map { it.activity!! }
        activities.forEach { activity ->
            when (config.contentType) {
                // Video-on-demand activities are always marked done, whatever isDone says, and
                // keep the video id as their external reference.
                VideoWorkoutContentType.VOD_VIDEO -> {
                    activity.externalActivityId = item.videoId.toString()
                    activity.externalOrigin = ExternalOrigin.FOD_VIDEO
                    activity.markDone()
                }
                // Club videos follow the caller's isDone flag.
                VideoWorkoutContentType.CLUB_VIDEO -> {
                    if (isDone) {
                        activity.markDone()
                    } else {
                        activity.markNotDone()
                    }
                }


            }
            // These four fields are set on every activity of either content type, and steps are
            // always cleared.
            activity.duration = duration
            activity.kcal = item.calories
            activity.dirty = true
            activity.steps = null
        }
        // All activities are inserted together, only after every one has been adjusted.
        activityDataMapper.insertActivitiesAsync(activities)
    }
}
