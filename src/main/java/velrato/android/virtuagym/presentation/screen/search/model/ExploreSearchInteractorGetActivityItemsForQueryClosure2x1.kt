/*
 * Builds the header row for the activity section of the explore search, labelled with the
 * activities string from the interactor's resource retriever.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.virtuagym.pro.sportgooi.R

class ExploreSearchInteractorGetActivityItemsForQueryClosure2x1(val interactor: ExploreSearchInteractor) : () -> ExploreSearchListHeaderItem {
    override fun invoke(): ExploreSearchListHeaderItem = ExploreSearchListHeaderItem(interactor.resourceRetriever.getString(R.string.activities), null, true, ExploreSearchListHeaderItem.HeaderType.ACTIVITY)
}
