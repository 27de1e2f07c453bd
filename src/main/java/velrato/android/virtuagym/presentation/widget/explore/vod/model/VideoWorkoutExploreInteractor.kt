/*
 * Loads video workout items for the explore widget. Each public loader runs a database query and
 * passes the resulting cursor to mapCursorToItems, which maps up to ten randomly chosen rows
 * through the injected mapper and closes the cursor. Club videos come from an ActivityQueryBuilder
 * video-workout query, and on-demand videos come from the video_on_demand_video table.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.model

import android.database.Cursor
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.extensions.executeQuery
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder
import javax.inject.Inject

/**
 * An interactor that handles retrieving a random selection of video workout items from the database.
 */
class VideoWorkoutExploreInteractor @Inject constructor() {

    @Inject
    lateinit var videoOnDemandVideoMapper: VideoWorkoutVodItemMapper

    @Inject
    lateinit var clubVideoMapper: VideoWorkoutClubItemMapper

    companion object {
        /**
         * Caps the number of items returned per call, so a cursor with 25 rows yields 10 items and
         * one with 4 rows yields all 4.
         */
        private const val MAX_LIMIT = 10
    }

    suspend fun getClubVideoItems(): List<VideoWorkoutListItem> {

        val sqlQueryBuilder = ActivityQueryBuilder(ActivityQueryBuilder.ResultType.VIDEO_WORKOUT).buildQuery()

        val asyncOperation: AsyncDatabaseOperation<Cursor> = RawDatabaseOperation(sqlQueryBuilder)
        // The cursor is handed to mapCursorToItems, which closes it after mapping.
        val cursor = asyncOperation.execute()

        return mapCursorToItems(cursor) {
            clubVideoMapper.toListItem(cursor, false)
        }
    }

    suspend fun getVideoOnDemandItems(): List<VideoWorkoutListItem> {
        val builder = SqlQueryBuilder()
        // No filter is added, so every row of the table is a candidate for the random pick.
        builder.from("video_on_demand_video")

        val query = builder.build()
        val cursor = query.executeQuery()

        return mapCursorToItems(cursor) {
            videoOnDemandVideoMapper.toListItem(it, false)
        }
    }

    fun mapCursorToItems(cursor: Cursor, mapper: (Cursor) -> VideoWorkoutListItem): List<VideoWorkoutListItem> {
        val items = mutableListOf<VideoWorkoutListItem>()
        // Row indices are shuffled before the cap is applied, so each call returns a random subset
        // in random order, for example rows 7, 2 and 9 of a 12-row cursor. An empty cursor skips
        // all of this but is still closed, and an empty list is returned.
        if(cursor.count > 0) {
            (0 until cursor.count)
                .shuffled()
                .take(Math.min(cursor.count, MAX_LIMIT))
                .forEach { index ->
                    try {
                        cursor.moveToPosition(index)
                        items.add(mapper(cursor))
                    } catch (e: Exception) {
                        Logger.recordThrowable(e)
                    }
                }
        }
        cursor.close()
        return items
    }
}
