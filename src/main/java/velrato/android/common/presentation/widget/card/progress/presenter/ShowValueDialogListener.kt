/*
 * Handles the OK and Cancel buttons of the body metric value dialog. On OK it builds a metric from
 * the entered value, tracks an analytics event and inserts the metric. When the insert succeeds it
 * first notifies the caller's listener and then the progress overview bus. The subscription for
 * this is stored in the presenter's `subscriptions`. For weight entries by the logged-in user it
 * also launches a coroutine that refreshes the stored user weight from the newest measurement.
 */
package velrato.android.common.presentation.widget.card.progress.presenter

import android.app.Dialog
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.logging.Logger
import kotlinx.coroutines.launch
import rx.Single

internal class ShowValueDialogListener(
        private val timestamp: Timestamp?,
        private val presenter: BodyMetricDialogPresenter,
        private val definition: BodyMetricDefinition,
        private val listener: BodyMetricDialogPresenter.Listener
) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        if (dialog != null) {
            // A missing timestamp falls back to the moment OK is clicked, not the moment the
            // dialog opened.
            val timestamp = timestamp ?: Timestamp.now()

            // Create a new Body Metric instance.
            val bodyMetricSingle = try {
                // The cast assumes the dialog is a ValueFloatDialog. Any other dialog type throws,
                // and the catch below handles it like any other failure.
                presenter.bodyMetricFactory.buildBodyMetric(definition, (dialog as ValueFloatDialog).getValue(), timestamp, true).let { bodyMetric ->
                    // FIREBASE ANALYTICS
                    val builder = AnalyticsParameterBuilder().apply {
                        addParameter(AnalyticsParameterEvent.CONTENT_NAME, bodyMetric.type)
                        addParameter(AnalyticsParameterEvent.SOURCE, "manual_input")
                    }
                    presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT, builder)

                    presenter.bodyMetricDataMapper.insert(bodyMetric)
                }
            } catch (e: Exception) {
                // If reading the value (an empty field), building, tracking or inserting throws, the
                // error is recorded and a Single of 0 is used instead, so the bus is still signalled.
                Logger.recordThrowable(e)
                Single.just(0)
            }

            // The listener callback runs before the bus emission, and both run only if the Single
            // succeeds.
            val subscription = bodyMetricSingle
                    .ioToMainSingle()
                    // Tell listener that the user has added a new body metric measurement value.
                    .doOnSuccess { listener.onBodyMetricChanged() }
                    .subscribeOnSuccess(SaveAsNewBodyMetricForDaySubscription(presenter))
            presenter.subscriptions.add(subscription)

            // The stored user weight is refreshed only when `userId` and `memberId` are equal.
            val isLoggedInUserCurrentlyActiveByComparingIds = presenter.userDetails.userId == presenter.userDetails.memberId
            if (definition.type == presenter.weightKey && isLoggedInUserCurrentlyActiveByComparingIds) {
                // The coroutine runs in the presenter's `scope` and reads the latest stored weight
                // measurement instead of the value just entered.
                presenter.scope.launch { presenter.updateUserPrefsWithLatestLoggedWeight() }
            }

        }

        // Runs for every OK click, and the safe call skips it when the dialog is null.
        dialog?.dismiss()
    }

}
