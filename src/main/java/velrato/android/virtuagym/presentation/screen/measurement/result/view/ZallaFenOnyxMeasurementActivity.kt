/*
 * Shows the measurement result screen and implements the presenter's View. onCreate sets up the
 * layout, injection, toolbar, system bars, list adapter and save button. It calls
 * presenter.onViewCreated last, so the adapter and views already exist when the presenter calls
 * back. The measurement arrives as JSON in the "extra_measurement" intent extra and is parsed with
 * Gson when the presenter asks for it.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.attachToolbar
import velrato.android.common.extensions.hide
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementItem
import velrato.android.virtuagym.presentation.screen.measurement.result.presenter.ZallaFenOnyxMeasurementPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_device_measurement_list.*
import app.clicks.ViewClickListener
import javax.inject.Inject

class ZallaFenOnyxMeasurementActivity : BaseActivity(), ZallaFenOnyxMeasurementPresenter.View {

    @Inject
    lateinit var presenter: ZallaFenOnyxMeasurementPresenter

    @Inject
    lateinit var userDetails: UserDetails

    lateinit var adapter: ZallaFenOnyxMeasurementAdapter

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_measurement_list)
        // Injection must come before the reads of userDetails and presenter below. Reading a
        // lateinit field earlier would throw UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectZallaFenOnyxMeasurementActivity(this)


        setSupportActionBar(toolbar)
        // The !! throws if setSupportActionBar left no action bar in place.
        supportActionBar!!.setTitle(R.string.new_data_received)
        displayCancel(toolbar)
        scroll_view.attachToolbar(toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        adapter = ZallaFenOnyxMeasurementAdapter()
        device_measurement_list.layoutManager = LinearLayoutManager(this)
        device_measurement_list.adapter = adapter
        device_measurement_save.setOnClickListener(ViewClickListener(this))
        // The save button is hidden for users who are not local coach clients. The click listener
        // set above stays attached.
        if (!userDetails.isLocalCoachClient) {
            device_measurement_save.hide()
        }

        // This must stay last because the presenter's callbacks use the adapter and views set up
        // above.
        presenter.onViewCreated(this)
    }

    override fun onPause() {
        super.onPause()
        // CompositeSubscription.clear unsubscribes the current members but leaves the composite
        // usable for later additions, so the presenter can keep adding to it after a resume.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, so returning to it counts as another view.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.NEO_HEALTH_ONYX_MEASUREMENT)
    }

    override fun setImage(image: Int) {
        this.image.setImageResource(image)
    }

    override fun showMeasurementItems(items: List<ZallaFenOnyxMeasurementItem>) {
        // The whole list is replaced and every row is redrawn. There is no per-item diffing.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * The JSON is parsed again on each call. The presenter calls this once per onViewCreated.
     */
    override fun getMeasurement(): ZallaFenOnyxMeasurement {
        val jsonMeasurement = intent.getStringExtra("extra_measurement")
        return Gson().fromJson(jsonMeasurement, ZallaFenOnyxMeasurement::class.java)
    }

    override fun setSaveButtonColor(color: Int) {
        device_measurement_save.setBackgroundColor(color)
    }
}
