/*
 * Hands the given body metric definition straight to the listener, synchronously. The class and
 * method are open, so subclasses can override this selection step.
 */
package velrato.android.common.presentation.widget.card.progress.view

import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition

import javax.inject.Inject

open class ProgressCardBottomBarPresenter @Inject constructor() {

    open fun selectBodyMetric(bodyMetricDefinition: BodyMetricDefinition, listener: (BodyMetricDefinition) -> Unit) {
        listener(bodyMetricDefinition)
    }
}
