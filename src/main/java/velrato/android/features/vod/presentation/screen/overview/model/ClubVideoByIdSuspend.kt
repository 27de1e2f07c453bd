/*
 * Looks up one club video by id: it queries activitydef where external_content_id equals videoId,
 * runs the query and maps the rows through the club-video closure built on the interactor.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorNotNull

import kotlinx.coroutines.CoroutineScope

class ClubVideoByIdSuspend(private val videoId: Long, private val interactor: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor) : suspend (CoroutineScope) -> VideoWorkoutDetailItem? {

    override suspend fun invoke(scope: CoroutineScope): VideoWorkoutDetailItem? {
        // Club videos are stored as activity definitions linked by their external content id.
        val builder = SqlQueryBuilder()
        builder.from("activitydef")
        builder.where("external_content_id")
        builder.equalTo(videoId)
        val query = builder.build()
        // firstOrNull gives null when no row matches; if several rows share the id, only the first
        // mapped one is returned.
        return query.executeQuery()
            .mapCursorNotNull(VideoWorkoutRetrieveInteractorGetClubVideoByIdClosure2x1(interactor))
            .firstOrNull()
    }
}
