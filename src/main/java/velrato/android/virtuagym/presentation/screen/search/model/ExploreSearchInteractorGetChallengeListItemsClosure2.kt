/*
 * Builds the challenges section header with a localized title from the resource retriever, no
 * subtitle, a true flag and the CHALLENGE header type.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.virtuagym.pro.sportgooi.R

class ExploreSearchInteractorGetChallengeListItemsClosure2(
    private val interactor: ExploreSearchInteractor
) : () -> ExploreSearchListHeaderItem {

    override fun invoke(): ExploreSearchListHeaderItem {
        return ExploreSearchListHeaderItem(
            interactor.resourceRetriever.getString(R.string.challenges),
            null,
            true,
            ExploreSearchListHeaderItem.HeaderType.CHALLENGE
        )
    }
}
