package velrato.android.features.vod.presentation.screen.overview.model

import android.database.Cursor

/**
 * Maps one cursor row to a list item, passing the pro-only flag through; a null result means
 * the row yields no item.
 */
class VideoWorkoutRetrieveInteractorGetVodVideosClosure2(
    private val interactor: VideoWorkoutRetrieveInteractor,
    private val showProOnly: Boolean
) : (Cursor) -> VideoWorkoutListItem? {

    override operator fun invoke(cursor: Cursor): VideoWorkoutListItem? {
        return interactor.vodItemMapper.toListItem(cursor, showProOnly)
    }
}
