/*
 * Signals the progress overview bus with null once a save completes, and ignores the result value.
 */
package velrato.android.common.presentation.widget.card.progress.presenter

internal class SaveAsNewBodyMetricForDaySubscription(
        private val presenter: BodyMetricDialogPresenter
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        presenter.progressTrackerBus.subject.onNext(null)
    }
}
