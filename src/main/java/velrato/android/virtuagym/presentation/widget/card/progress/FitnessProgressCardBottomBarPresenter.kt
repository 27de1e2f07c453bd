/*
 * Decides how a body metric gets logged: if either injected device has a serial number and lists
 * the metric's type among its metric keys, it shows a two-item choice dialog; otherwise it runs
 * the caller's default action at once. The metric and action passed to selectBodyMetric are kept
 * in fields so runDefaultAction can use them later, and the dialog's click handler is given this
 * presenter. selectBodyMetric must therefore run before runDefaultAction.
 */
package velrato.android.virtuagym.presentation.widget.card.progress

import android.app.Activity
import android.app.AlertDialog
import dialogclick.DialogClickAction
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.card.progress.view.ProgressCardBottomBarPresenter
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class FitnessProgressCardBottomBarPresenter @Inject constructor() : ProgressCardBottomBarPresenter() {

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var activity: Activity

    /**
     * Set by selectBodyMetric. Reading either field before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bodyMetricDefinition: BodyMetricDefinition
    lateinit var defaultAction: (BodyMetricDefinition) -> Unit

    override fun selectBodyMetric(
        bodyMetricDefinition: BodyMetricDefinition,
        defaultAction: (BodyMetricDefinition) -> Unit
    ) {
        this.bodyMetricDefinition = bodyMetricDefinition
        // Stored first so that both branches below, and any later runDefaultAction call, see the
        // values from this call.
        this.defaultAction = defaultAction

        // Both devices are always checked; a choice is offered when either one supports this metric
        val hasHealthDevice = (zallaFenOnyx.hasSerialNumber() && zallaFenOnyx.metricKeys.contains(
            bodyMetricDefinition.type
        )) or (zallaFenOnyxSe.hasSerialNumber() && zallaFenOnyxSe.metricKeys.contains(bodyMetricDefinition.type))

        if (hasHealthDevice) {
            // The item order sets the index the click handler receives: 0 for logging manually, 1
            // for logging with the scale.
            val choices: Array<String> =
                listOf(
                    resourceRetriever.getString(R.string.log_manually),
                    resourceRetriever.getString(R.string.log_with_scale)
                ).toTypedArray()
            val builder = AlertDialog.Builder(activity)
            builder.setItems(choices, DialogClickAction(this))
            builder.show()
        } else {
            runDefaultAction()
        }
    }

    /**
     * Runs the stored action with the stored metric. It fails if selectBodyMetric has not been
     * called yet.
     */
    fun runDefaultAction() {
        defaultAction(bodyMetricDefinition)
    }
}
