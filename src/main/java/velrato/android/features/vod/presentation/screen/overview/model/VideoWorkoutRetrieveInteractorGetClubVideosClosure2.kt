/*
 * Adapts the interactor's club-video mapper to a cursor-row function: each call reads
 * clubVideoItemMapper and passes the cursor and the stored flag to toListItem, whose result may be
 * null.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import android.database.Cursor

class VideoWorkoutRetrieveInteractorGetClubVideosClosure2(private val interactor: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor, private val flag: Boolean) : (Cursor) -> VideoWorkoutListItem? {

    override fun invoke(cursor: Cursor): VideoWorkoutListItem? {
        val mapper = interactor.clubVideoItemMapper
        return mapper.toListItem(
            cursor,
            flag
        )
    }
}
