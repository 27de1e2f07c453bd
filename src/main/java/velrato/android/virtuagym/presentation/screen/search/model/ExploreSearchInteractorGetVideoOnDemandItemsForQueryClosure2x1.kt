/*
 * Builds the videos section header with a localized title from the resource retriever, no
 * subtitle, a true flag and the VIDEO_WORKOUT_VOD header type.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.virtuagym.pro.sportgooi.R

class ExploreSearchInteractorGetVideoOnDemandItemsForQueryClosure2x1(
    private val interactor: ExploreSearchInteractor
) : () -> ExploreSearchListHeaderItem {

    override fun invoke(): ExploreSearchListHeaderItem {
        return ExploreSearchListHeaderItem(
            interactor.resourceRetriever.getString(R.string.videos),
            null,
            true,
            ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD
        )
    }
}
