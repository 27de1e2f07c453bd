/*
 * Runs the heart-rate measuring screen. It shows pulse and graph pages in a pager,
 * start/pause/resume/end buttons and a zone info overlay, and turns each call of
 * HeartRateMeasurePresenter.View into view changes. onCreate injects dependencies and sets itself
 * as the presenter's view. It then either opens the connection overview when no device model is
 * detected, or loads the activity to measure and launches the measuring coroutine for the detected
 * model. Every Rx subscription made here goes into presenter.subscriptionHandler, which onDestroy
 * cancels. finish is overridden so that closing goes through the presenter, and finishScreen is
 * the only path to the real finish.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast
import app.data.rxmap.CursorResultMapper
import app.data.rxmap.SqlQueryBuilderFactory
import app.heartrate.measure.HeartRateMeasureClickListener
import app.heartrate.presenter.PresenterAction
import app.rx.dispatch.TaskDispatchFunc
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.extensions.adjustForNavigationBar
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter.HeartRateMeasurePresenter
import velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter.HeartRateMeasurePresenterShowLeavingWarningDialogListenerClosure
import velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter.HeartRateMeasurePresenterStartMeasuringWithZallaFenGoClosure
import velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter.HeartRateMeasurePresenterStartMeasuringWithZallaFenPulseClosure
import velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter.HeartRateMeasurePresenterStopAndFinishClosure
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.HeartRateViewPagerAdapter
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.view.HeartRateGraphPageFragment
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.view.HeartRatePulsePageFragment
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_heart_rate_measure.*
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import rx.functions.Func1
import rx.Single
import javax.inject.Inject

/**
 * Many View methods only forward to another method here, such as showPlayButton to showStartState
 * and setDuration to setTimerText, so both names produce the same UI.
 */
class HeartRateMeasureActivity : BaseActivity(), HeartRateMeasurePresenter.View {

    @Inject
    lateinit var presenter: HeartRateMeasurePresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * When this screen was opened.
     */
    private val startTimeMillis = System.currentTimeMillis()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_rate_measure)
        // The lateinit presenter and imageLoader are set only by this call; reading either earlier
        // throws UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectHeartRateMeasureActivity(this)
        // The title is emptied so the toolbar shows no text until showHeartRateZones sets the
        // zones title; hideZoneInfo clears it again.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        displayCancel(toolbar)
        // The non-null assertion relies on setSupportActionBar having been called just above.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // Fragments are assigned and notifyDataSetChanged is called before the adapter is
        // attached, and the indicator is bound only after pager has its adapter.
        val viewingPagerAdapter = HeartRateViewPagerAdapter(supportFragmentManager)
        viewingPagerAdapter.fragments = arrayListOf(
                HeartRatePulsePageFragment(),
                HeartRateGraphPageFragment()
        )
        viewingPagerAdapter.notifyDataSetChanged()
        pager.adapter = viewingPagerAdapter
        indicator.setViewPager(pager)
        indicator.setStrokeColor(resources.getColor(R.color.fg_text_primary))
        indicator.setFillColor(resources.getColor(R.color.fg_text_primary))

        button_container.adjustForNavigationBar()

        // The presenter's view must be set before provideZallaFenMeasurement, which reaches the
        // view through the presenter.
        presenter.view = this

        // With no detected model nothing is loaded or started here, but click listeners are still
        // set and this activity is not finished.
        if (presenter.model.detectConnectedModel() == null) {
            presenter.navigator.openConnectionOverview()
        } else {
           provideZallaFenMeasurement()
        }

        setClickListeners()
    }

    /**
     * Each view gets its own listener tagged 0 to 3; the listener receives this activity and the
     * number that tells the sources apart.
     */
    private fun setClickListeners() {
        activity_container.setOnClickListener(HeartRateMeasureClickListener(this, 0))
        button_start_pause.setOnClickListener(HeartRateMeasureClickListener(this, 1))
        button_resume.setOnClickListener(HeartRateMeasureClickListener(this, 2))
        button_end.setOnClickListener(HeartRateMeasureClickListener(this, 3))
    }

    /**
     * Runs two independent steps. It starts loading the activity info and, without waiting for
     * that, launches measuring for the detected device model.
     */
    private fun provideZallaFenMeasurement() {
        // presenter.view is this activity, set in onCreate, so this shows the loading state on
        // button_start_pause.
        presenter.view.showStartPauseLoading()

        val localId = presenter.view.getActivityLocalId()
        // A positive id loads that stored activity. Zero, which is the default when the extra is
        // missing, and any negative id fall to the query for the latest heart rate activity.
        if (localId > 0) {
            val model = presenter.model
            // An activity that is not found fails the lookup, which is only logged.
            val subscription = model.activityInfoRepository.findByActivityLocalId(localId)
                    .map { activityInfo -> activityInfo!! }
                    .map(model.SetActivityInfo())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PresenterAction(presenter, 1), OnErrorLogException())
            presenter.subscriptionHandler.add(subscription)
        } else {
            val model = presenter.model
            // Assumes a signed-in user: the query is filtered by the current user id.
            val userId = presenter.userDetails.userId
            // Most recent heart rate activity of the current user
            val joinCondition = String.format("%s.%s = %s.%s", "actinst", ActivityTable.actdefId, "activitydef", "actdefid")
            // joinCondition matches actinst's actdefId column to activitydef.actdefid, joining
            // each instance to its definition. Each where/and call below names a column and the
            // following equalTo supplies its value, so the calls must stay in pairs.
            val builder = SqlQueryBuilderFactory.create()
            builder.from("actinst")
            builder.innerJoin("activitydef")
            builder.on(joinCondition)
            builder.where(ActivityTable.done)
            builder.equalTo(1)
            // Qualified with actinst so the deleted filter reads the instance row rather than the
            // joined definition.
            builder.and("actinst." + ActivityTable.deleted)
            builder.equalTo(0)
            builder.and(ActivityTable.userId)
            builder.equalTo(userId)
            builder.and("activitytype")
            builder.equalTo(0)
            builder.and(ActivityTable.externalActivityId)
            builder.equalTo("heart_rate")
            // With limit 1 only the newest row is used.
            builder.orderBy(ActivityTable.timestamp + " DESC")
            builder.limit(1)
            val query = builder.build()
            // firstActivity reduces the cursor result to one activity, which TaskDispatchFunc maps
            // to a Single of ActivityInfo. The cast is unchecked, so mismatched real types would
            // only fail with a ClassCastException once the stream runs.
            @Suppress("UNCHECKED_CAST")
            val subscription = model.activityRepository.queryActivities(query)
                    .map(CursorResultMapper.firstActivity)
                    .flatMap(TaskDispatchFunc(model) as Func1<Any?, Single<ActivityInfo>>)
                    .subscribe(PresenterAction(presenter, 0), OnErrorLogException())
            presenter.subscriptionHandler.add(subscription)
        }

        // detectConnectedModel is read again; for null or any other model no measuring coroutine
        // is launched.
        when (presenter.model.detectConnectedModel()) {
            // Both branches launch on presenter.scope, so the measuring coroutine lives in the
            // presenter's scope, not in this method.
            ZallaFenDevice.Model.GO -> presenter.scope.launch(
                block = HeartRateMeasurePresenterStartMeasuringWithZallaFenGoClosure(presenter)
            )
            ZallaFenDevice.Model.PULSE -> {
                presenter.scope.launch(
                    block = HeartRateMeasurePresenterStartMeasuringWithZallaFenPulseClosure(presenter)
                )
            }
            else -> {}
        }

    }

    /**
     * Making the container unclickable stops listener 0 from firing once the chevron is gone.
     */
    override fun hideChevron() {
        activity_container.isClickable = false
        chevron.gone()
    }

    override fun showStartPauseLoading() {
        button_start_pause.updateTintLater()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated into toolbar directly, the menu argument is left untouched and
        // super decides the return value.
        toolbar.inflateMenu(R.menu.menu_heart_rate_measure)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_info -> {
                presenter.toggleZoneInfo()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every finish call passes through here. If zone info is shown, only the overlay closes. If
     * the timer is idle, measuring is stopped and the closure finishes. Otherwise the leaving
     * warning dialog asks first.
     */
    override fun finish() {
        if (presenter.isZoneInfoShown) {
            presenter.toggleZoneInfo()
        } else if (presenter.measurementTimer.isIdle()) {
            presenter.stopMeasuring(
                HeartRateMeasurePresenterStopAndFinishClosure(presenter)
            )
        } else {
            val dialog = presenter.dialogFactory.getPromptDialog(R.string.warning, R.string.heart_rate_leaving_warning)
            dialog.listener = HeartRateMeasurePresenterShowLeavingWarningDialogListenerClosure(presenter)
            dialog.show()
        }
    }

    /**
     * Calls Activity.finish directly, bypassing the override above; presenter closures and request
     * code 3 use it to actually close.
     */
    override fun finishScreen() {
        super.finish()
    }

    override fun setActivityTitle(title: String?) {
        if (title != null) {
            activity_title.text = title
        }
    }

    override fun setActivitySubtitle(subtitle: String?) {
        if (subtitle != null) {
            activity_subtitle.text = subtitle
        }
    }

    override fun showHeartRateZones() {
        toolbar.setTitle(R.string.heart_rate_zones_title)
        // Only alpha is animated, over 400 ms; the container's visibility does not change, so it
        // stays laid out while transparent.
        heart_rate_info_container.animate().alpha(1f).setDuration(400).start()
    }

    override fun hideZoneInfo() {
        toolbar.title = null
        heart_rate_info_container.animate().alpha(0f).setDuration(400).start()
    }

    override fun setTimerText(timerText: String?) {
        if (timerText != null) {
            timer.text = timerText
        }
    }

    override fun showDoubleButtons() {
        button_double_button_container.visible()
        button_single_button_container.gone()
    }

    /**
     * Disables the chevron tap and cross-fades from the activity info to the measuring info in 100
     * ms.
     */
    override fun showMeasuring() {
        activity_container.isClickable = false
        activity_container.animate().alpha(0f).setDuration(100).start()
        measuring_info_container.animate().alpha(1f).setDuration(100).start()
    }

    override fun showStartState() {
        button_start_pause.setText(R.string.start)
        button_single_button_container.visible()
        button_double_button_container.gone()
    }

    override fun showPauseState() {
        button_start_pause.setText(R.string.pause)
        button_single_button_container.visible()
        button_double_button_container.gone()
    }

    override fun allowScreenOff() {
        // keepScreenOn on an attached view holds the screen on while that view is visible; toolbar
        // serves as that view.
        toolbar.keepScreenOn = false
    }

    override fun keepScreenOn() {
        toolbar.keepScreenOn = true
    }

    override fun loadThumbnail(url: String?) {
        // Loads the 180x180 thumbnail, resizes it to a square of list_item_height_activity_thumb
        // and shows ic_activity_default on error.
        imageLoader.loadThumb(url, ImageQualityPath.ACTIVITY_THUMB_180_180)
                .resizeDimen(
                        R.dimen.list_item_height_activity_thumb,
                        R.dimen.list_item_height_activity_thumb
                )
                .error(R.drawable.ic_activity_default)
                .into(thumbnail)
    }

    override fun resetStartPauseButton() {
        button_start_pause.updateTint()
    }

    override fun setCaloriesText(calories: Int) {
        calories_text.text = calories.toString()
    }

    override fun showCurrentZone(heartRateZone: HeartRateZone?) {
        heart_rate_info_container.setCurrentZone(heartRateZone)
    }

    override fun startTimerBlink() {
        // Fades the timer from transparent to opaque each second and repeats forever; with the
        // default restart mode it snaps back to transparent at each repeat.
        val anim = AlphaAnimation(0f, 1f)
        anim.duration = 1000
        anim.repeatCount = Animation.INFINITE
        timer.startAnimation(anim)
    }

    override fun stopTimerBlink() {
        // Only the animation currently attached to timer is cancelled; with none attached this
        // does nothing.
        val anim = timer.animation
        if (anim != null) {
            anim.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the screen may turn off only while this activity is paused.
        presenter.view.allowScreenOff()
    }

    override fun onResume() {
        super.onResume()
        presenter.view.keepScreenOn()
        // keepScreenOn runs before the presenter is told the view resumed.
        presenter.onViewResumed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the subscriptions added in provideZallaFenMeasurement and onActivityResult.
        presenter.subscriptionHandler.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Passes the child screen's result code and data back unchanged to this screen's
            // caller, then closes via finishScreen.
            3 -> {
                setResult(resultCode, data)
                presenter.view.finishScreen()
            }
            31 -> {
                // A non-OK result or missing data is ignored. Otherwise the extra must hold an
                // ActivityBrowserResult, since the cast is to a non-null type.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val browserResult = data.getSerializableExtra("extra_activity_browser_result") as ActivityBrowserResult
                    val selection = browserResult.selection
                    if (selection != null) {
                        // Only the first remote definition id is used; a null selection or an
                        // empty list leaves the current activity as it is.
                        val activityDefinitionId = selection.activityDefinitionRemoteIds.firstOrNull()
                        if (activityDefinitionId != null) {
                            // The non-null assertion throws if loadActivityInfo returns null.
                            val subscription = presenter.model.loadActivityInfo(activityDefinitionId)!!
                                    .subscribe(PresenterAction(presenter, 2), OnErrorLogException())
                            presenter.subscriptionHandler.add(subscription)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showPlayButton() {
        showStartState()
    }

    override fun showPauseButton() {
        showPauseState()
    }

    override fun showDiscardButton() {
        button_end.setText(R.string.discard)
    }

    override fun showSaveButton() {
        button_end.setText(R.string.save)
    }

    override fun showMeasuringControls() {
        showMeasuring()
    }

    override fun setElapsedTime(formatElapsedTime: String?) {
        setTimerText(formatElapsedTime)
    }

    /**
     * A paused session offers resume and end, and its timer blinks.
     */
    override fun showStopped() {
        showDoubleButtons()
        startTimerBlink()
    }

    override fun showHeartRateZone(currentZone: HeartRateZone?) {
        showCurrentZone(currentZone)
    }

    /**
     * Leaves the paused state: the resume/end buttons go and the timer stops blinking.
     */
    override fun hideStartButton() {
        button_double_button_container.gone()
        stopTimerBlink()
    }

    override fun showStopButton() {
        showPauseState()
    }

    override fun showLoading() {
        showStartPauseLoading()
    }

    override fun setDuration(duration: String?) {
        setTimerText(duration)
    }

    override fun showError() {
        // Shown as a long toast with the bluetooth connect error text.
        Toast.makeText(this, R.string.bluetooth_connect_error, Toast.LENGTH_LONG).show()
    }

    /**
     * The device sends heart rates, so a measurement can be started.
     */
    override fun showConnected() {
        resetStartPauseButton()
        showStartState()
    }

    override fun setCalories(kcal: Int) {
        setCaloriesText(kcal)
    }

    override fun showReconnecting() {
        showStartPauseLoading()
    }

    override fun showDisconnected() {
        // Only the button tint is reset; the button text and start/pause state stay as they were.
        resetStartPauseButton()
    }

    override fun getStartTimeMillis(): Long = startTimeMillis

    override fun onFinish() {
        finishScreen()
    }

    override fun getActivityLocalId(): Long {
        // Returns 0 when the extra is absent, which provideZallaFenMeasurement treats as no
        // specific activity.
        return intent.getLongExtra(ACTIVITY_LOCAL_ID, 0)
    }

    companion object {

        /**
         * Intent extra key read by getActivityLocalId; callers put a Long under it to measure a
         * specific stored activity.
         */
        const val ACTIVITY_LOCAL_ID = "extra_activity_local_id"
    }

}
