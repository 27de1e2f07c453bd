/*
 * Maps one activity browser item to an activity result row for the explore search, resolving its
 * thumbnail URL through the interactor's image loader.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem

class ExploreSearchInteractorGetActivityItemsForQueryClosure2x2(val interactor: ExploreSearchInteractor) : (ActivityBrowserItem) -> ExploreSearchListResultItem {
    /**
     * Requires thumbnailImageId and title to be non-null, or the !! throws a NullPointerException;
     * a missing equipment or subtitle becomes an empty string.
     */
    override fun invoke(input: ActivityBrowserItem): ExploreSearchListResultItem =
        ExploreSearchListResultItem(
            ExploreSearchListHeaderItem.HeaderType.ACTIVITY, ExploreSearchListResultItem.ResultType.ACTIVITY,
            null, null,
            input.activityDefinitionRemoteId,
            interactor.getActivityThumbnailUrl(input.thumbnailImageId!!),
            input.title!!,
            input.equipment ?: "",
            input.subtitle ?: "", input.isPro
        )
}
