/*
 * Looks up one video-on-demand item by its remote id: it queries video_on_demand_video where
 * remote_id equals videoId and turns the rows into detail items with VodVideoCursorMapper built on
 * the interactor.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorNotNull

import kotlinx.coroutines.CoroutineScope

class VodVideoByIdSuspend(private val videoId: Long, private val interactor: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor) : suspend (CoroutineScope) -> VideoWorkoutDetailItem? {

    override suspend fun invoke(scope: CoroutineScope): VideoWorkoutDetailItem? {
        val builder = SqlQueryBuilder()
        builder.from("video_on_demand_video")
        builder.where("remote_id")
        builder.equalTo(videoId)
        val query = builder.build()
        // Only the first mapped row is returned, and null comes back when no row has that
        // remote_id.
        return query.executeQuery()
            .mapCursorNotNull(velrato.android.features.vod.presentation.screen.overview.model.VodVideoCursorMapper(interactor))
            .firstOrNull()
    }
}
