/*
 * Click handler that renders the summary items with the flag set, shows the empty view, optionally
 * shows a stored message, and then shares using the view's title.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.view.View

import velrato.android.common.VelratoAppBase

class TrainingSummaryActivityInitShareResultsButtonClosure(private val activity: TrainingSummaryActivity): (View) -> Unit {

    override operator fun invoke(it: View) {
        val presenter = activity.presenter
        presenter.view.showSummaryItemsWithFlag(presenter.trainingSummaryItems, true)
        presenter.view.showSummaryItems(presenter.trainingSummaryItems)
        presenter.view.showEmptyView()

        // Reads the stored preference under "primary_club.logo"; when nothing is stored, the
        // default is empty and no message is shown.
        val footer = VelratoAppBase.prefs.getString("primary_club.logo", "")
        if (footer.isNotEmpty()) {
            presenter.view.showMessage(footer)
        }
        // Sharing is skipped entirely when the view title is empty.
        if (presenter.view.title.length > 0) {
            presenter.view.shareTo(presenter.view.title)
        }
    }

}
