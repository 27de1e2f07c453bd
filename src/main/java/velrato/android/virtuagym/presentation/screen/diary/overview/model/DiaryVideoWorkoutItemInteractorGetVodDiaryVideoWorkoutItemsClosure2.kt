/*
 * Builds a diary entry for an on-demand video workout from the cursor's current row, reading
 * activity columns plus thumb_url, name and remote_id. Every entry it produces is tagged
 * VOD_VIDEO.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import java.util.concurrent.TimeUnit

/**
 * hasMenuActions is fixed per instance, so all rows mapped by one instance share it.
 */
class DiaryVideoWorkoutItemInteractorGetVodDiaryVideoWorkoutItemsClosure2(
    private val interactor: DiaryVideoWorkoutItemInteractor,
    private val hasMenuActions: Boolean
) : Function1<Cursor, DiaryVideoWorkoutItem> {
    override fun invoke(cursor: Cursor): DiaryVideoWorkoutItem = with(CursorHelper) {
        val timestamp = Timestamp.fromMillis(getLong(cursor, ActivityTable.timestamp))
        val thumbUrl = getString(cursor, "thumb_url")
        // A null name throws NullPointerException; thumbUrl may stay null.
        val videoName = getString(cursor, "name")!!
        val isDone = getBoolean(cursor, ActivityTable.done)
        val kcal = getInt(cursor, ActivityTable.kcal)
        // The stored duration is in seconds, so 1800 becomes thirty minutes.
        val duration = Duration(getLong(cursor, ActivityTable.duration), TimeUnit.SECONDS)
        val remoteId = getLong(cursor, "remote_id")
        val localId = getLong(cursor, "_id")

        DiaryVideoWorkoutItem(
            contentType = VideoWorkoutContentType.VOD_VIDEO,
            hasMenuActions = hasMenuActions,
            timestamp = timestamp,
            thumbUrl = thumbUrl,
            name = videoName,
            done = isDone,
            calories = kcal,
            duration = duration,
            videoId = remoteId,
            videoActivityLocalId = localId
        )
    }
}
