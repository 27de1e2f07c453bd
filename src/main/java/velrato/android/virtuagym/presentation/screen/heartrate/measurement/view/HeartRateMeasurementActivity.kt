/*
 * Shows a heart-rate session for one activity: a graph of the beats, min, average and max circles,
 * and the activity's thumbnail and texts, all driven by HeartRateMeasurementPresenter, which gets
 * this activity as its view in onCreate. Every input is an intent extra read through the view
 * properties. When isMeasuring is true, the activity record is found or created, given its
 * metadata and shown, and the graph is filled from the JSON in the intent; otherwise the stored
 * activity and its heart rates are loaded. Closing goes through finish, which may unpause or warn
 * first.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.prepareLayout
import velrato.android.common.extensions.show
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter.HeartRateMeasurementPresenter
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter.HeartRateMeasurementPresenterLoadResultStateSubscriptionClosure2
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter.HeartRateMeasurementPresenterShowLeavingWarningListenerClosure
import velrato.android.virtuagym.pro.sportgooi.R

import app.rx.dispatch.TaskDispatchFunc

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_heart_rate_measurement.*

import app.dispatch.ClickDispatcher

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HeartRateMeasurementActivity : BaseActivity(), HeartRateMeasurementPresenter.View {

    /**
     * Both are injected in onCreate, so nothing may use them before that call.
     */
    @Inject lateinit var presenter: HeartRateMeasurementPresenter
    @Inject lateinit var imageLoader: ImageLoader

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the synthetic view references below (toolbar, graph,
        // circles) are touched, and injection must come before any use of presenter.
        setContentView(R.layout.activity_heart_rate_measurement)
        Injector.getActivityComponent(this).injectHeartRateMeasurementActivity(this)

        toolbar.setTitle(R.string.heart_rate_measurement_title)
        setSupportActionBar(toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        graph.showLatestPoint = false

        heart_rate_min.setLabelResId(R.string.min)
        heart_rate_avg.setLabelResId(R.string.average)
        heart_rate_max.setLabelResId(R.string.max)
        button_save.setOnClickListener(ClickDispatcher(this@HeartRateMeasurementActivity))

        container.prepareLayout()

        // The view is set before either branch because both read their inputs back through
        // presenter.view.
        presenter.view = this@HeartRateMeasurementActivity

        if (isMeasuring) {
            presenter.view.startMeasurement()
            presenter.view.hideLoading()

            // userAge holds the EXTRA_DURATION value, taken here as seconds; an extra of 90 gives
            // a 90-second Duration.
            val duration = Duration(presenter.view.userAge.toLong(), TimeUnit.SECONDS)
            // Finds the activity by startTimeMillis, passes it on or creates one with
            // elapsedMillis, stamps the duration and the device origin, then hands it to the
            // presenter and refreshes the UI; the chain's result is discarded and errors are only
            // logged.
            val activityMutation = presenter.model
                    .findActivityInfo(presenter.view.startTimeMillis)
                    .flatMap(presenter.model.PassOrCreateActivity(presenter.view.elapsedMillis))
                    .map(presenter.model.SetActivityMetaData(duration, presenter.view.connectedDevice!!.externalOrigin))
                    .map(presenter.SetActivity())
                    .map(presenter.UpdateActivityUI())

            // The subscription is kept in presenter.subscriptions so that onDestroy can clear it.
            presenter.subscriptions.add(
                    activityMutation
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ }, OnErrorLogException())
            )

            // The graph is filled straight from the intent's JSON on the main thread, apart from
            // the activity load above, so it can appear before the activity details do.
            val heartRates = presenter.heartRateJsonParser.parseHeartRates(presenter.view.heartRateJson)
            presenter.updateGraph(presenter.activityHeartRateSessionMapper.toGraphEntries(heartRates))
        } else {
            // For stored results the save button is hidden and the toolbar gets a back arrow.
            presenter.view.showLoading()
            presenter.view.showError()

            // Loads the stored activity, sets it, updates the UI and turns it into graph entries
            // through TaskDispatchFunc; the work runs on IO and the entries reach the load-result
            // closure on the main thread.
            presenter.subscriptions.add(
                    presenter.model.findActivityInfo(presenter.view.startTimeMillis)
                            .map(presenter.SetActivity())
                            .map(presenter.UpdateActivityUI())
                            .map {
                                // The stored heart rates of the activity, as graph entries.
                                @Suppress("UNCHECKED_CAST")
                                TaskDispatchFunc(presenter).call(it) as List<GraphEntry>
                            }
                            .ioToMainSingle()
                            .subscribeOnSuccess(HeartRateMeasurementPresenterLoadResultStateSubscriptionClosure2(presenter))
            )
        }
    }

    /**
     * Each input is re-read from the intent on every access, and missing numbers or flags fall
     * back to 0 or false. startTimeMillis reads the activity local id, elapsedMillis the
     * definition remote id, isMeasuring the draft flag and userAge the duration.
     */
    override val startTimeMillis: Long get() = intent.getLongExtra(EXTRA_ACTIVITY_LOCAL_ID, 0L)
    override val elapsedMillis: Long get() = intent.getLongExtra(EXTRA_ACTIVITY_DEFINITION_REMOTE_ID, 0L)
    override val isMeasuring: Boolean get() = intent.getBooleanExtra(EXTRA_IS_DRAFT, false)
    override val userAge: Int get() = intent.getIntExtra(EXTRA_DURATION, 0)
    override val heartRateJson: String? get() = intent.getStringExtra(EXTRA_HEART_RATE_VALUES) ?: ""
    override val connectedDevice: ZallaFenDevice.Model? get() = intent.getSerializableExtra(EXTRA_DEVICE_MODEL) as ZallaFenDevice.Model

    override fun showError() {
        displayBackArrow(toolbar)
    }

    /**
     * In measuring mode the toolbar gets a cancel action instead of a back arrow.
     */
    override fun hideLoading() {
        displayCancel(toolbar)
    }

    /**
     * The save button is hidden for stored results and shown by startMeasurement during a
     * measurement.
     */
    override fun showLoading() {
        button_save.hide()
    }

    override fun startMeasurement() {
        button_save.show()
    }

    /**
     * Handles every close request. When paused, the first press only resumes. When measuring, a
     * warning prompt opens and its listener decides what happens. Only in the remaining case does
     * the screen really close, through finish2.
     */
    override fun finish() {
        when {
            presenter.isPaused -> presenter.togglePause()
            presenter.view.isMeasuring -> presenter.dialogFactory.getPromptDialog(R.string.warning, R.string.heart_rate_leaving_warning)
                    .run {
                        setListener(HeartRateMeasurementPresenterShowLeavingWarningListenerClosure(presenter))
                        show()
                    }
            else -> finish2()
        }
    }

    /**
     * Skips the checks in finish. The slide-out-to-right transition is used only for stored
     * results.
     */
    override fun finish2() {
        super.finish()
        if (!isMeasuring) overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * setSummary writes activity_subtitle, while setActivitySubtitle writes activity_title.
     */
    override fun setSummary(summary: String?) {
        activity_subtitle.text = summary
    }

    override fun setActivityTitle(title: String?) {
        // The title string is passed to the image loader as the thumbnail source at 180x180
        // quality. The image is resized to the square list-thumbnail size, and the default
        // activity icon is shown if loading fails.
        with(imageLoader.loadThumb(title, ImageQualityPath.ACTIVITY_THUMB_180_180)) {
            resizeDimen(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
            error(R.drawable.ic_activity_default)
            into(thumbnail)
        }
    }

    override fun setActivitySubtitle(subtitle: String?) {
        activity_title.text = subtitle
    }

    override fun setGraphEntries(graphEntries: List<GraphEntry>) {
        graph.setGraphEntries(graphEntries)
    }

    override fun setLowestHeartRate(lowestHeartRate: Int) {
        // Leaves 10 bpm of room under the lowest reading; a lowest rate of 62 puts the right axis
        // minimum at 52.
        graph.axisRight.setAxisMinimum(lowestHeartRate.toFloat() - 10)
    }

    override fun setAverageHeartRate(averageHeartRate: Int) {
        heart_rate_avg.setHeartRate(averageHeartRate)
    }

    override fun setMinHeartRate(minHeartRate: Int) {
        heart_rate_min.setHeartRate(minHeartRate)
    }

    override fun setMaxHeartRate(maxHeartRate: Int) {
        heart_rate_max.setHeartRate(maxHeartRate)
    }

    override fun showSavedActivity(activityInfo: ActivityInfo?) {
        // Stores the saved activity in the intent and marks the result OK; the screen stays open,
        // so the caller gets the result only once the activity finishes.
        intent.putExtra(EXTRA_ACTIVITY_INFO, activityInfo)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun showPauseButton() {
        // Pausing and resuming swap the title and fade the heart-rate info container over 400 ms:
        // this method fades it out to transparent, and showPlayButton fades it back to full.
        toolbar.setTitle(R.string.heart_rate_measurement_title)
        heart_rate_info_container.animate().alpha(0f).setDuration(400).start()
    }

    override fun showPlayButton() {
        toolbar.setTitle(R.string.heart_rate_zones_title)
        heart_rate_info_container.animate().alpha(1f).setDuration(400).start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated into the toolbar itself; the Menu passed in is left to the base
        // class.
        toolbar.inflateMenu(R.menu.menu_heart_rate_measurement)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The info item toggles the pause state instead of opening a screen.
        R.id.menu_item_info -> {
            presenter.togglePause()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The screen's subscriptions are handled when it is destroyed, which covers the
        // load started in onCreate.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported to analytics on every resume, not only the first time it is
        // shown.
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.HEART_RATE_RESULT)
    }

    companion object {

        /**
         * Intent keys read by the view properties; EXTRA_ACTIVITY_INFO is the key under which
         * showSavedActivity returns the saved activity.
         */
        const val EXTRA_ACTIVITY_LOCAL_ID = "extra_activity_local_id"
        const val EXTRA_ACTIVITY_DEFINITION_REMOTE_ID = "extra_activity_definition_remote_id"
        const val EXTRA_ACTIVITY_INFO = "extra_activity_info"
        const val EXTRA_IS_DRAFT = "extra_is_draft"
        const val EXTRA_HEART_RATE_VALUES = "extra_heart_rate_values"
        const val EXTRA_DEVICE_MODEL = "extra_device_model"
        const val EXTRA_DURATION = "extra_duration"
    }
}
