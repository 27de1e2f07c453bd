/*
 * Opens the value dialog for a given definition, seeded with the presenter's latest metric and the
 * current time, with a listener that reloads the card.
 */
package velrato.android.common.presentation.widget.card.progress.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition

class ProgressCardPresenterOnLogValueClickedClosure2(private val presenter: ProgressCardPresenter) : (BodyMetricDefinition) -> Unit {

    override fun invoke(bodyMetricDefinition: BodyMetricDefinition) {

        val showBodyMetricValueDialogListener = ShowBodyMetricValueDialogListener(presenter)

        // presenter.metric may be null when the last fetch found no values.
        presenter.bodyMetricDialogPresenter.showValueDialog(
                bodyMetricDefinition,
                presenter.metric,
                Timestamp.now(),
                showBodyMetricValueDialogListener)
    }
}
