/*
 * Builds diary video-workout items from activity log rows in the local database, in two kinds.
 * Club videos join the activity definition to get the name, still image and external content id.
 * On-demand videos also join the video-on-demand table by external activity id. Both methods
 * return an empty list without querying when given no ids, and both limit rows with an IN clause
 * on actinst._id. They share getActivityJoinCondition for the activitydef join. userDetails and
 * imageLoader are field-injected, so they must be set before either method runs.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.CursorHelper.Companion.getBoolean
import velrato.android.common.data.db.CursorHelper.Companion.getInt
import velrato.android.common.data.db.CursorHelper.Companion.getLong
import velrato.android.common.data.db.CursorHelper.Companion.getString
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorNotNull
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DiaryVideoWorkoutItemInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Maps each row to a CLUB_VIDEO item, and showAsClub becomes hasMenuActions as is. The still
     * path is turned into a 1280x720 thumbnail URL, and duration is read as seconds. Because of
     * the left join, a missing name or external_content_id is null and the !! throws. A
     * non-numeric content id throws NumberFormatException.
     */
    internal suspend fun getClubDiaryVideoWorkoutItems(activityLogIds: List<Long>, showAsClub: Boolean): List<DiaryVideoWorkoutItem> {
        if (activityLogIds.isEmpty()) {
            return emptyList()
        }

        val query = SqlQueryBuilder().apply {
            selectColumns("actinst.*", "activitydef.name", "activitydef.still", "activitydef.external_content_id")
            from("actinst")
            leftJoin("activitydef")
            on(getActivityJoinCondition())
            where("actinst._id")
            inLongIds(activityLogIds)
            // Rows come back with the most recently modified first.
            orderBy("${ActivityTable.modified} DESC")
        }.build()

        return query.executeQuery().mapCursorNotNull {
            val cursor = this
            DiaryVideoWorkoutItem(
                contentType = VideoWorkoutContentType.CLUB_VIDEO,
                hasMenuActions = showAsClub,
                timestamp = Timestamp.fromMillis(getLong(cursor, ActivityTable.timestamp)),
                thumbUrl = imageLoader.getThumbUrl(
                    getString(cursor, "still"),
                    ImageQualityPath.IMAGE_1280_720
                ),
                name = getString(cursor, "name")!!,
                done = getBoolean(cursor, ActivityTable.done),
                calories = getInt(cursor, ActivityTable.kcal),
                duration = Duration(
                    getLong(cursor, ActivityTable.duration),
                    TimeUnit.SECONDS
                ),
                videoId = getString(cursor, "external_content_id")!!.toLong(),
                videoActivityLocalId = getLong(cursor, "_id")
            )
        }
    }

    internal suspend fun getVodDiaryVideoWorkoutItems(
        activityLogIds: List<Long>,
        restrictMenuActions: Boolean
    ): List<DiaryVideoWorkoutItem> {
        if (activityLogIds.isEmpty()) {
            return emptyList()
        }

        // The menu is shown only when restrictMenuActions is true and the user lacks coaching
        // features, so true with coaching gives false.
        val showMenu = restrictMenuActions && !userDetails.hasCoachingFeatures()

        val query = SqlQueryBuilder().apply {
            selectColumns(
                "actinst.*",
                "activitydef.name",
                "video_on_demand_video.thumb_url",
                "video_on_demand_video.remote_id"
            )
            from("actinst")
            leftJoin("video_on_demand_video")
            // Matches actinst's external activity id column to video_on_demand_video.remote_id, so
            // thumb_url and remote_id are null for rows with no matching video.
            on(
                String.format(
                    "%s.%s = %s.%s",
                    "actinst",
                    ActivityTable.externalActivityId,
                    "video_on_demand_video",
                    "remote_id"
                )
            )
            leftJoin("activitydef")
            on(getActivityJoinCondition())
            where("actinst._id")
            inLongIds(activityLogIds)
        }.build()

        // Row mapping is handed to a separate function object that receives this interactor and
        // showMenu.
        return query.executeQuery().mapCursorNotNull(
            DiaryVideoWorkoutItemInteractorGetVodDiaryVideoWorkoutItemsClosure2(this, showMenu)
        )
    }

    /**
     * Yields "actinst.<actdefId column> = activitydef.actdefid", which both queries use for the
     * activitydef join.
     */
    fun getActivityJoinCondition(): String {
        return String.format(
            "%s.%s = %s.%s",
            "actinst",
            ActivityTable.actdefId,
            "activitydef",
            "actdefid"
        )
    }
}
