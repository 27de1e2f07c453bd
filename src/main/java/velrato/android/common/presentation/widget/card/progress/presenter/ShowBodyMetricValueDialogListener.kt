/*
 * Forwards dialog change events to the presenter, which then refetches and redraws the card.
 */
package velrato.android.common.presentation.widget.card.progress.presenter

class ShowBodyMetricValueDialogListener(private val presenter: ProgressCardPresenter) : BodyMetricDialogPresenter.Listener {

    override fun onBodyMetricChanged() {
        presenter.reloadData()
    }
}
