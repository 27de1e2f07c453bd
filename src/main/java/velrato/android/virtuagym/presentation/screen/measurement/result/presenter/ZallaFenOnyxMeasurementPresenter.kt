/*
 * Drives the measurement result screen. Once the view is attached, it passes the view's
 * measurement to the model, shows a fixed device image, loads the model's items filtered to a
 * fixed set of metric keys, and colours the save button with the accent colour. The injected
 * fields must be set before onViewCreated is called, and every later view call relies on the view
 * field that onViewCreated assigns first. Work runs in coroutines on the inherited scope.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementItem
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementModel
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ZallaFenOnyxMeasurementPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var model: ZallaFenOnyxMeasurementModel
    @Inject
    lateinit var accentColor: AccentColor
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View

    interface View {
        fun setImage(image: Int)
        fun showMeasurementItems(items: List<ZallaFenOnyxMeasurementItem>)
        fun getMeasurement(): ZallaFenOnyxMeasurement?
        fun setSaveButtonColor(color: Int)
    }

    companion object {
        /**
         * Only items whose metricType equals one of these strings reach the view, so an item with
         * metricType "height" is dropped. The filter keeps the model's order, so the order of this
         * list does not set the display order.
         */
        val metricKeys = listOf(
            "weight",
            "fat",
            "visceral",
            "muscle_perc",
            "daily_calorie_advice",
            "bonemass",
            "bodywater"
        )
    }

    /**
     * The activity reads this field directly and clears it in onPause.
     */
    val subscriptions = CompositeSubscription()

    /**
     * The view is stored before the coroutine starts, so setMeasurementItems, which reads the
     * field, finds it set. If getMeasurement returns null, the model keeps whatever measurement it
     * already had.
     */
    fun onViewCreated(view: View) {
        this.view = view
        scope.launch {
            val measurement = view.getMeasurement()
            if (measurement != null) {
                model.setMeasurement(measurement)
            }
            // The device has to be known on the model before its image is shown
            model.zallaFenOnyx
            // This reads the field rather than the parameter. Both hold the same object here.
            this@ZallaFenOnyxMeasurementPresenter.view.setImage(R.drawable.neo_health_onyx_detail)
            setMeasurementItems()
            this@ZallaFenOnyxMeasurementPresenter.view.setSaveButtonColor(accentColor.colorValue)
        }
    }

    /**
     * The items load in a separate coroutine. The caller does not wait for it, so
     * setSaveButtonColor can run before the list is shown.
     */
    private fun setMeasurementItems() {
        scope.launch {
            val items = model.getMeasurementItems()
            view.showMeasurementItems(items.filter { metricKeys.contains(it.metricType) })
        }
    }
}
