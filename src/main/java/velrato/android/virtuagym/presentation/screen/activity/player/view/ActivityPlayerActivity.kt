/*
 * Runs a workout playlist on screen: a pager holds one detail page per player item, and a
 * timeline, a countdown and a progress bar track where the playlist is. The injected presenter
 * drives everything through the View callbacks here: loadPlayerItems starts the flow,
 * showTransition, showProgress and showRestProgress move it forward, and resumePlayer returns the
 * screen to browsing. Progress-bar completion callbacks call back into the presenter's player
 * controller to advance the playlist, so the bar animation paces the playback. The bottom sheet
 * behavior is only created in a block posted from onCreate, so any player callback that uses it
 * must run after that block.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityplayeritem.ActivityPlayerItem
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.applyTint
import velrato.android.common.extensions.applyToolbarStyle
import velrato.android.common.extensions.clamp
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.hideGone
import velrato.android.common.extensions.setOnSafeClick
import velrato.android.common.extensions.show
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.CardioActivityPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.StrengthActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemView
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineViewInitCheckmarkClosure
import velrato.android.ui.activity.presentation.widget.bottomsheet.ThreePhaseBottomSheetBehavior
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.findCurrentPageFragment
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.DeferredActionRunnable
import activityplayer.PlayerActivityRunnable
import kotlinx.android.synthetic.main.activity_activity_player.*
import listeners.AnimatorConfigurator
import listeners.ScaleAnimationHelper
import java.io.Serializable
import javax.inject.Inject

class ActivityPlayerActivity : BaseActivity(), ActivityPlayerPresenter.View {

    /**
     * Gates the instructions menu item; the setter invalidates the options menu so
     * onPrepareOptionsMenu runs again and applies the new visibility.
     */
    private var instructionsEnabled: Boolean = false
        set(value) {
            field = value
            invalidateOptionsMenu()
        }
    /**
     * Assigned inside the block posted from onCreate, not during onCreate itself; startPlayer and
     * resumePlayer read it, so calling them before that block has run throws an uninitialized
     * lateinit error.
     */
    lateinit var sheetBehavior: ThreePhaseBottomSheetBehavior<*>

    @Inject lateinit var presenter: ActivityPlayerPresenter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var playerBus: ActivityPlayerBus

    /**
     * Read once from the launching intent and cast without a check, so the intent must carry an
     * ActivityPlayerFlowConfig under this key or first access throws.
     */
    private val playerFlowConfig by lazy { intent.getSerializableExtra(EXTRA_ACTIVITY_PLAYER_FLOW_CONFIG) as ActivityPlayerFlowConfig }
    override val flowConfig: ActivityPlayerFlowConfig get() = playerFlowConfig
    private val detailFlowConfig by lazy { intent.getSerializableExtra(EXTRA_ACTIVITY_FLOW_CONFIG) as ActivityFlowConfig }
    /**
     * Defaults to false when the extra is absent; exposed to the presenter through isPlayerReady.
     */
    private val autoPlay by lazy { intent.getBooleanExtra(EXTRA_ACTIVITY_DETAIL_AUTO_PLAY, false) }
    /**
     * Filled from the default display on first access and cached afterwards.
     */
    val displayMetrics by lazy { DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) } }

    /**
     * Re-resolved on every access from the pager's current position, so it follows swipes and
     * setCurrentItem calls; it is null when the lookup finds no fragment.
     */
    val currentPageFragment: ActivityPlayerPageFragment?
        get() {
            return activity_details_pager.findCurrentPageFragment(supportFragmentManager) as ActivityPlayerPageFragment?
        }

    /**
     * Two-stop gradient built on each access: the brand color at full strength, then the same
     * color at 80 percent alpha.
     */
    private val primaryColors: IntArray
        get() = intArrayOf(
            primaryColor.getColorValue(),
            ColorConverter.withAlphaPercent(primaryColor.getColorValue(), 80)
        )

    /**
     * Same two-stop shape as primaryColors, but based on the tertiary text gray.
     */
    private val defaultColors: IntArray
        get() {
            val grayColor = ContextCompat.getColor(this, R.color.fg_text_tertiary)
            return intArrayOf(
                grayColor,
                ColorConverter.withAlphaPercent(grayColor, 80)
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_player)
        // Injection must come before any use of presenter, primaryColor or the other injected
        // fields further down in this method.
        Injector.getActivityComponent(this).injectActivityPlayerActivity(this)

        setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        setupBackArrow()
        toolbar.applyToolbarStyle()

        // On API 26 and up, a single base-class system UI option covers the status and navigation
        // bars; older versions take the branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        } else {
            // Below API 26 the navigation bar gets a half transparent white background instead.
            setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
            // Lays content out behind the navigation bar and requests dark icons on both light
            // system bars.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }

        // The adapter is set before setCurrentItem so the start index refers to a page that
        // already exists; passing false jumps there without a scroll animation.
        activity_details_pager.adapter = ActivityDetailViewPagerAdapter()
        activity_details_pager.setCurrentItem(flowConfig.startIndex, false)

        activity_details_pager.registerOnPageChangeCallback(ActivityPlayerActivityInitViewpagerClosure(this))

        player_timeline.findViewById<ImageView>(R.id.checkmark_button)
            .setOnSafeClick(ActivityPlayerTimelineViewInitCheckmarkClosure(player_timeline))

        player_pause_button.setOnSafeClick(ActivityPlayerActivityInitPauseButtonClosure(this))
        player_done_button.setOnSafeClick(ActivityPlayerActivityInitDoneButtonClosure(this))

        player_countdown.listener = ActivityPlayerActivityInitPlayerCountdownClosure(this)

        // Consume clicks so they don't reach the views below the controls.
        player_control_container.setOnClickListener { }

        // Posted so it runs after the first layout pass; the details container starts invisible
        // and the bar fills to 100 with style 7, an accelerate-decelerate 400 ms animation in the
        // primary gradient.
        screen_container.post {
            activity_details_container.alpha = 0f
            sheetBehavior = ThreePhaseBottomSheetBehavior.from(activity_details_container)
            setProgressStyle(7)
            setProgress(100f)
        }
        screen_container.post(PlayerActivityRunnable(this, 3))

        // Both the presenter and its player presenter get this view before loading starts, so
        // callbacks fired by loadPlayerItems already have a target.
        presenter.view = this
        presenter.playerPresenter.view = this
        presenter.loadPlayerItems()
    }

    /**
     * Also used by resumePlayer to put back the click listener that startPlayer removes.
     */
    private fun setupBackArrow() {
        toolbar_icon.setImageResource(R.drawable.ic_arrow_back_white_24dp)
        toolbar_icon.setOnSafeClick { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated into the custom toolbar rather than into the passed menu;
        // onPrepareOptionsMenu then looks items up by id.
        toolbar.inflateMenu(R.menu.menu_activity_detail)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val instructionsItem = menu.findItem(R.id.menu_item_instructions)
        // mutate() gives this icon its own drawable state, so the black tint does not spread to
        // other uses of the same drawable.
        val instructionsIcon = instructionsItem.icon.mutate()
        instructionsIcon.applyTint(Color.BLACK)
        instructionsItem.isVisible = instructionsEnabled

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_instructions -> {
                // Pro-only definitions are shown only to pro users: isProOnly true with isPro
                // false opens the upgrade screen, while every other combination opens the
                // instructions.
                if (presenter.selectedActivityDefinition.isProOnly && !presenter.userDetails.isPro) {
                    presenter.view.showBecomeProMessage(BecomeProController.BecomeProMessageType.ACTIVITY_INSTRUCTIONS.translation)
                } else {
                    presenter.view.showActivityDetail(presenter.selectedActivityDefinition)
                }

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted; only a successful result with data is handled, and the
        // data must carry ActivityEditableData under this key or the cast throws.
        if (data != null && resultCode == RESULT_OK) {
            val activityEditableData = data.getSerializableExtra("extra_editable_data") as ActivityEditableData
            presenter.onActivityEditableDataChanged(activityEditableData)
            // The presenter is updated first, then the same result goes to the visible page so it
            // can refresh its own state.
            currentPageFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause: subscriptions are added on every resume and cleared on every pause,
        // so each resume starts from an empty set.
        presenter.playerPresenter.subscribeToPlayerEvents()

        presenter.trackSelectedActivity()
    }

    override fun onPause() {
        super.onPause()

        // Playback is stopped before subscriptions are cleared, so leaving the screen always halts
        // the player.
        presenter.playerPresenter.stopPlayer()
        presenter.playerPresenter.subscriptions.clear()
    }

    /**
     * Puts the screen into playback mode: page swiping, the back arrow and the timeline checkmark
     * are disabled, and the pause and done buttons become transparent and unclickable until
     * showPauseAndDoneButtons fades them back in. The bar resets to its minimum with style 1, and
     * the sheet goes half expanded.
     */
    override fun startPlayer() {
        state_title.text = resources.getString(R.string.activity_player_countdown_title)
        animateTitleUp()
        toolbar_icon.animate().alpha(0f).setStartDelay(0).setDuration(200).start()
        activity_details_pager.isUserInputEnabled = false
        currentPageFragment?.scrollToTop()
        toolbar_icon.setOnClickListener(null)
        player_timeline.setCheckMarkClickable(false)
        setProgressStyle(1)
        setProgress(0f)
        progress_bar_inner_value.alpha = 0f
        activity_details_container.alpha = 1f
        player_pause_button.isClickable = false
        player_pause_button.background = null
        player_pause_button.alpha = 0f
        player_done_button.isClickable = false
        player_done_button.background = null
        player_done_button.alpha = 0f
        sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
    }

    /**
     * setIndex is expected to be one-based; showTransition and showRestItem pass the zero-based
     * index plus one, so the first of three sets shows 1 and 3.
     */
    override fun showStrengthSet(setIndex: Int, setCount: Int, set: StrengthSet, usesWeights: Boolean) {
        set_value.text = getString(R.string.upcoming_set, setIndex, setCount)

        val setAmount = set.amount.toString()
        // Rep sets use style 4 (accelerate-decelerate, 800 ms, primary gradient); every other set
        // type uses style 5 (linear, 1000 ms, primary gradient).
        if (set.setType == SetType.REPS) {
            setProgressStyle(4)
        } else {
            setProgressStyle(5)
        }

        val setUnit = if (set.setType == SetType.REPS) R.string.reps_as_text_short else R.string.second_short
        val setStartValue = setAmount
        val setStartUnit = setUnit

        // With weights, the amount goes on the left and the formatted weight with its unit label
        // on the right; without weights, only the amount is shown, centered.
        if (usesWeights) {
            showLeftAndRightValues(setStartValue, setStartUnit, set.weight.format(), set.weight.unit.nameResId)
        } else {
            showMiddleValue(setStartValue, setStartUnit)
        }
    }

    override fun showCardioPlaying() {
        // Clears the current page's error only when that page's presenter has a definition and
        // hasAccess() is true; with no current page, nothing happens.
        currentPageFragment?.presenter?.apply {
            if (hasActivityDefinition && hasAccess()) {
                view.hideError()
            }
        }
    }

    override fun showCardioInfo(duration: Duration, velocity: Velocity, usesDistance: Boolean) {
        setProgressStyle(5)
        // Cardio has no set counter, so the set line is emptied.
        set_value.text = ""

        val durationText = durationFormatter.format(duration, DurationFormatter.DurationFormat.VERY_SHORT)

        // With distance, the duration goes left and the speed goes right as the raw value, a space
        // and the unit name, so a value of 12.5 shows as "12.5 " followed by the unit text.
        if (usesDistance) {
            val distanceUnitText = getString(velocity.unit.nameResId)
            showLeftAndRightValues(durationText, R.string.duration, "${velocity.value} $distanceUnitText", R.string.speed)
        } else {
            showMiddleValue(durationText, R.string.duration)
        }
    }

    override fun showRound(secondsUntilRoundStarts: Int) {
        // The start time must be assigned before startCountdown so the countdown runs from the new
        // value.
        player_countdown.startTime = secondsUntilRoundStarts
        setProgressStyle(3)
        setProgress(100f)
        player_countdown.startCountdown()
    }

    override fun hidePlayer() {
        player_countdown.stopCountdown()
    }

    /**
     * Reverses startPlayer: stops the countdown, restores the toolbar icon and back arrow, clears
     * the overlays, re-enables swiping and the checkmark, and collapses the sheet.
     */
    override fun resumePlayer() {
        hidePlayer()
        state_title.text = null
        hideStateTitle()
        toolbar_icon.animate().alpha(1f).setStartDelay(0).setDuration(200).start()
        setupBackArrow()
        hideRestOverlay()
        hideActivityDetails()
        activity_details_pager.isUserInputEnabled = true
        // Pending changes on the visible page are dropped before its content reloads from the
        // presenter.
        currentPageFragment?.let {
            it.hasPendingChanges = false
            it.presenter.updateContent()
        }
        player_timeline.setCheckMarkClickable(true)
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Each button fades in only when it is fully transparent, so repeated calls don't restart the
     * animation; it becomes clickable only once its fade has ended.
     */
    fun showPauseAndDoneButtons() {
        if (player_pause_button.alpha == 0f) player_pause_button.animate().alpha(1f).setDuration(200).withEndAction {
            player_pause_button.isClickable = true
        }.start()
        if (player_done_button.alpha == 0f) player_done_button.animate().alpha(1f).setDuration(200).withEndAction {
            player_done_button.isClickable = true
        }.start()
    }

    fun hideRestOverlay() {
        rest_overlay.animate().alpha(0f).setStartDelay(0).setDuration(200).start()
    }

    fun animateTitleUp() {
        // Shifts the activity title by 10 dp along Y and makes the state title unclickable when
        // the animation starts; hideStateTitle makes it clickable again.
        activity_title.animate().translationY(dpToPx(10, this).toFloat()).withStartAction {
            state_title.isClickable = false
        }.setStartDelay(0).setDuration(200).start()
    }

    override fun onCurrentActivityFinished() {
        // Moves to the next page with a smooth scroll unless the pager is on the last item; with 5
        // items and current item 4, the next index is 5, which is not below 5, so nothing happens.
        val nextActivityIndex = activity_details_pager.currentItem + 1
        if (nextActivityIndex < playerItems.size) {
            activity_details_pager.setCurrentItem(nextActivityIndex, true)
        }
    }

    override val isPlayerReady: Boolean
        get() = autoPlay

    /**
     * Switches the screen to newItem. Cardio and strength items clear the rest overlay, reset the
     * bar, publish the item on the player bus and show its values. Rest items fill the bar and
     * show the upcoming item. Every branch asserts that activityInfo.activity is non-null.
     */
    override fun showTransition(currentItem: ActivityPlaylistItem, newItem: ActivityPlaylistItem, position: Int) {
        val activityInfo = newItem.activityInfo

        when (newItem) {
            is CardioActivityPlaylistItem -> {
                hideRestOverlay()
                setProgressStyle(1)
                setProgress(0f)
                playerBus.sendCardioItem(newItem)
                // Cardio items start playback immediately only when their definition has a video.
                showCardioInfo(activityInfo.activity!!.duration, activityInfo.activity!!.speed, activityInfo.definition.hasDistance)
                hideStateTitle()
                hideActivityDetails()
                if (newItem.activityInfo.definition.hasYoutubeVideo()) showCardioPlaying()
            }
            is StrengthActivityPlaylistItem -> {
                hideRestOverlay()
                setProgressStyle(1)
                setProgress(0f)
                playerBus.sendStrengthItem(newItem)
                // The strength item's set index is zero-based, so it is shifted by one for display
                // and used as-is for getSet; getSet must return a set or the assertion throws.
                val setIndex = newItem.setIndex
                val setCount = activityInfo.activity!!.sets.size
                showStrengthSet(setIndex + 1, setCount, activityInfo.activity!!.getSet(setIndex)!!, activityInfo.definition.usesWeights)
                hideStateTitle()
                hideActivityDetails()
                // Strength items start immediately when they are rep-based and follow a rest item,
                // or when their definition has a video.
                if ((newItem.activityInfo.isRepBased && currentItem is ActivityRestPlaylistItem) || newItem.activityInfo.definition.hasYoutubeVideo()) {
                    showCardioPlaying()
                }
            }
            is ActivityRestPlaylistItem -> {
                setProgressStyle(1)
                setProgress(100f)
                showRestItem(newItem)
            }
        }

        // The pager only moves when the activity changes, so stepping between sets of one activity
        // keeps the same page; the visible page's content is refreshed before the jump, which
        // happens without animation.
        if (!currentItem.isSameActivity(newItem)) {
            currentPageFragment?.presenter?.updateContent()
            activity_details_pager.setCurrentItem(position, false)
        }
    }

    override fun showProgress(remainingValueText: String, percentage: Float) {
        Logger.logWithDefaultTag("Player | $remainingValueText | $percentage%")
        // The remaining-value text fades in after a 400 ms delay the first time, and after any
        // reset of its alpha such as in startPlayer.
        if (progress_bar_inner_value.alpha < 1f) progress_bar_inner_value.animate().alpha(1f).setDuration(200).setStartDelay(400).start()

        if (remainingValueText.contains(":")) {
            // Collects the index of every colon so each one gets its own spacing span; for
            // "1:05:30" the spans cover [1,2) and [4,5).
            val colonPositions = remainingValueText.mapIndexedNotNull { index, char -> if (char.toString() == ":") index else null }
            val spannable = SpannableStringBuilder(remainingValueText)
            for (pos in colonPositions) {
                spannable.setSpan(ColonSpacingSpan(), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            progress_bar_inner_value.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            progress_bar_inner_value.text = remainingValueText
        }

        // Only an exact 100 triggers the advance; after the fill animation ends, the playlist
        // moves on unless the current item is a rest item, since rest items advance through
        // showRestProgress.
        if (percentage == 100f) {
            setProgress(percentage) {
                val playerPresenter = presenter.playerPresenter
                val playlist = playerPresenter.playlist
                val currentItem = playlist.currentItem

                if (currentItem !is ActivityRestPlaylistItem) {
                    playerPresenter.activityPlayerController.advancePlaylist()
                }
            }
        } else {
            setProgress(percentage)
        }
    }

    /**
     * Shows what comes after a rest: a half-opaque overlay, the pause and done buttons, an "up
     * next" title with the next activity's name, and that activity's cardio or strength values.
     */
    override fun showRestItem(item: ActivityRestPlaylistItem) {
        animateTitleUp()
        val nextItem = item.nextItem
        val activityInfo = nextItem.activityInfo
        rest_overlay.animate().alpha(0.5f).setStartDelay(0).setDuration(200).start()
        showPauseAndDoneButtons()
        state_title.text = resources.getString(R.string.activity_player_up_next)
        val name = activityInfo.definition.name
        activity_title.text = name

        if (nextItem is CardioActivityPlaylistItem) {
            showCardioInfo(activityInfo.activity!!.duration, activityInfo.activity!!.speed, activityInfo.definition.hasDistance)
        } else if (nextItem is StrengthActivityPlaylistItem) {
            val setIndex = nextItem.setIndex
            val set = activityInfo.activity!!.getSet(setIndex)
            // A missing set is recorded with the member id, set index, set count, remote id and
            // planned time before the non-null assertion a few lines down.
            if (set == null) {
                val message = "Set for next playlist item is null - user id : ${userDetails.memberId} - index : $setIndex - amount : ${activityInfo.activity!!.sets.size} - id : ${activityInfo.activity?.remoteId ?: 0L} - planner for : ${activityInfo.activity?.plannedFor?.timeInMillis ?: 0L}"
                Logger.recordThrowable(NullPointerException(message))
            }
            val setCount = activityInfo.activity!!.sets.size
            showStrengthSet(setIndex + 1, setCount, set!!, activityInfo.definition.usesWeights)
        }

        // No start() call is needed, because a ViewPropertyAnimator starts on its own at the next
        // frame.
        activity_details_container.animate().alpha(1f).setDuration(200)
        // Style 6 is a linear 1000 ms animation with the gray gradient.
        setProgressStyle(6)
    }

    /**
     * The color argument is passed to setProgressStyle as a style number, so only the values 1 to
     * 8 change the bar's look; any other value keeps the previous style. When the animation ends,
     * playback stops and the playlist advances.
     */
    override fun showRestProgress(percentage: Float, color: Int) {
        setProgressStyle(color)
        setProgress(percentage) {
            val controller = presenter.playerPresenter.activityPlayerController

            controller.stopPlayback()
            controller.advancePlaylist()
        }
    }

    override fun hideProgress() {
        // Hides the instructions menu item through the property setter.
        instructionsEnabled = false
    }

    override fun showLoading() {
        // Starts playback mode 800 ms later on the pager's message queue.
        activity_details_pager.postDelayed({ startPlayer() }, 800L)
    }

    fun showLoading2() {
        // Shows the instructions menu item through the property setter.
        instructionsEnabled = true
    }

    /**
     * Returns a copy of the player flow config with the given session guid to the caller. The
     * items, start index and thumb id are kept, the copy replaces the extra in this activity's
     * intent, and that intent is returned as an OK result before the screen closes.
     */
    override fun showError(sessionGuid: String, activityInfos: List<ActivityInfo>) {
        this.intent.putExtra(
            EXTRA_ACTIVITY_PLAYER_FLOW_CONFIG,
            ActivityPlayerFlowConfig(
                this.playerFlowConfig.playerItems,
                this.playerFlowConfig.startIndex,
                this.playerFlowConfig.planThumbId,
                sessionGuid
            )
        )

        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showTitle(title: String) {
        activity_title.text = title
    }

    override fun showPlaylistItems(timelineActivities: List<ActivityInfo>, current: ActivityPlaylistItem) {
        // A checkmark tap flips the selected activity's done flag before the presenter is told, so
        // the presenter sees the new value.
        val checkmarkListener = object : ActivityPlayerTimelineView.Listener {
            override fun onCheckmarkClicked() {
                presenter.selectedActivityEditableData.isDone = !presenter.selectedActivityEditableData.isDone
                presenter.onTimelineDoneClicked()
            }
        }
        val timelineItemListener = object : ActivityPlayerTimelineView.ItemListener {
            override fun onItemClicked(activityInfo: ActivityInfo) {
                // Maps the tapped activity to the first player item with the same local id; when
                // no item matches, indexOfFirst returns -1 and the tap is ignored.
                val index = presenter.view.playerItems.indexOfFirst {
                    it.activityLocalId == activityInfo.activity!!.localId
                }
                if (index >= 0) {
                    presenter.view.setPlayerPosition(index)
                }
            }
        }

        player_timeline.apply {
            listener = checkmarkListener
            itemListener = timelineItemListener
            activityInfos = timelineActivities

            // Rows are built only while the list is empty, so later calls reuse the existing views
            // and only update listeners, data and refresh.
            if (findViewById<LinearLayout>(R.id.activity_list).childCount == 0) {
                // The list starts with one empty container, and columns count from 1, so row
                // numbers match child indexes in activity_list; showItemChanged relies on this.
                val imageContainers = mutableListOf(createItemView())
                var activityImageContainer = createItemView()
                var column = 1
                // Each item linked to the next shares a container with it, and a container closes
                // at the first unlinked item. Linked A, unlinked B and unlinked C give the rows
                // [A, B] and [C].
                activityInfos.forEachIndexed { index, info ->
                    val isSelectedItem = current.activityInfo == info
                    if (isSelectedItem) {
                        selectedIndex = index
                        selectedRowIndex = column
                    }

                    ActivityPlayerTimelineItemImage(
                        activityImageContainer.context,
                        info,
                        activityImageContainer.itemListener
                    ).apply {
                        val imageUrl = info.definition.thumbId
                        val imageLoaderBuilder = imageLoader.loadThumb(imageUrl, ImageQualityPath.ACTIVITY_THUMB_180_180)
                        imageLoaderBuilder.error(R.drawable.ic_activity_default)
                        imageLoaderBuilder.into(findViewById<ImageView>(R.id.activity_image))

                        if (isSelectedItem) setAsCurrent() else setDimmed()
                    }.also { activityImageContainer.addView(it) }

                    // A row counts as linked when its item links forward or when it already holds
                    // more than one image; the selected item's position is its index after being
                    // added, so a selected B in [A, B] gets 1.
                    if (info.activity!!.linkedToNextInOrder || activityImageContainer.childCount > 1) {
                        hasLinkedItems = true
                        if (isSelectedItem) {
                            selectedItemInRow = activityImageContainer.childCount - 1
                            activityImageContainer.setHighlighted(true, selectedItemInRow)
                        }
                    }

                    // An unlinked item closes the current row, moves to the next column and opens
                    // a fresh container.
                    if (!info.activity!!.linkedToNextInOrder) {
                        imageContainers.add(activityImageContainer)
                        column++
                        activityImageContainer = createItemView()
                    }
                }

                imageContainers.forEach { container -> findViewById<LinearLayout>(R.id.activity_list).addView(container) }
            }

            findViewById<LinearLayout>(R.id.activity_list).post(DeferredActionRunnable(timelineView = this))

            refresh()
        }
    }

    /**
     * Recomputes the selected row and position with the same grouping as showPlaylistItems,
     * without rebuilding any views, and then highlights the matching row.
     */
    override fun showItemChanged(current: ActivityPlaylistItem) {
        player_timeline.apply {
            var itemInRow = 0
            // The row counter starts at 1 to skip the empty leading container at child 0.
            var row = 1
            activityInfos.forEachIndexed { index, info ->
                val isSelectedItem = current.activityInfo == info
                itemInRow++
                if (isSelectedItem) {
                    selectedIndex = index
                    selectedRowIndex = row
                    // The position within the row is only updated for multi-item rows; single-item
                    // rows are highlighted at position 0 below. In rows [A, B] and [C], selecting
                    // B gives row 1 and position 1.
                    if (info.activity!!.linkedToNextInOrder || itemInRow > 1) {
                        selectedItemInRow = itemInRow - 1
                    }
                }

                if (!info.activity!!.linkedToNextInOrder) {
                    row++
                    itemInRow = 0
                }
            }

            findViewById<LinearLayout>(R.id.activity_list).children.forEachIndexed { rowIndex, child ->
                if (child is ActivityPlayerTimelineItemView) {
                    // Rows with one child always highlight position 0, and every row other than
                    // the selected one is passed false.
                    val highlightedItem = if (child.childCount > 1) selectedItemInRow else 0
                    child.setHighlighted(selectedRowIndex == rowIndex, highlightedItem)
                }
            }

            findViewById<LinearLayout>(R.id.activity_list).post(DeferredActionRunnable(timelineView = this))

            refresh()
        }
    }

    override val playerItems: List<ActivityPlayerItem>
        get() {
        // Returns a new list on each access, so callers can't change the flow config's items.
        return flowConfig.playerItems.toList()
    }

    /**
     * Prepares a new item for playback: rep activities use style 4 and others style 5, the bar
     * resets, the titles and details fade out, and the controls appear.
     */
    override fun showItem(item: ActivityPlaylistItem) {
        val activity = item.activityInfo.activity!!

        if (activity.setType == SetType.REPS) {
            setProgressStyle(4)
        } else {
            setProgressStyle(5)
        }

        // Zero is clamped to 0.01 in setProgress, so the bar never reaches an exact zero.
        setProgress(0f)
        hideStateTitle()
        hideActivityDetails()
        showPauseAndDoneButtons()
    }

    /**
     * Fades the state title out while making it clickable again, the reverse of what
     * animateTitleUp sets.
     */
    fun hideStateTitle() {
        state_title.animate().alpha(0f).withStartAction {
            state_title.isClickable = true
        }.setStartDelay(0).setDuration(200).start()
    }

    override fun showActivityDetail(definition: ActivityDefinition) {
        navigator.openActivityInstructions(definition)
    }

    override fun showBecomeProMessage(featureListResource: Int) {
        navigator.openProFeatures(featureListResource)
    }

    override fun showActivityInfos(activityInfos: List<ActivityInfo>) {
        // The finished list is handed back to the presenter, which decides what follows.
        presenter.onWorkoutPlaylistFinished(activityInfos)
    }

    override fun updateFinishedState() {
        // Only the timeline checkmark is hidden; the page's own done views stay as they are.
        player_timeline.findViewById<ImageView>(R.id.checkmark_button).hide()
    }

    /**
     * The middle slot and the left and right pair are mutually exclusive; the hidden pair uses
     * hideGone, so it takes no layout space.
     */
    fun showMiddleValue(value: String, label: Int) {
        middle_value_value.text = value
        middle_value_label.setText(label)

        middle_value_value.show()
        middle_value_label.show()

        left_value_value.hideGone()
        left_value_label.hideGone()
        right_value_label.hideGone()
        right_value_value.hideGone()
    }

    /**
     * The middle slot is hidden here, the reverse of showMiddleValue.
     */
    fun showLeftAndRightValues(leftValue: String, leftLabel: Int, rightValue: String, rightLabel: Int) {
        left_value_value.text = leftValue
        left_value_label.setText(leftLabel)

        left_value_value.show()
        left_value_label.show()

        right_value_value.text = rightValue
        right_value_label.setText(rightLabel)

        right_value_label.show()
        right_value_value.show()

        middle_value_value.hideGone()
        middle_value_label.hideGone()
    }

    override fun showCompleted(isDone: Boolean) {
        // The done flag is written before updateDoneState so the presenter reads the new value;
        // the argument is passed as true on every call.
        presenter.selectedActivityEditableData.isDone = isDone

        presenter.updateDoneState(true)
    }

    override fun showLockedState() {
        // Shows the done outline tinted with the positive color; the page's level views become
        // visible and its done views are hidden.
        player_timeline.findViewById<ImageView>(R.id.checkmark_button).apply {
            show()
            setImageResource(R.drawable.ic_done_outline_circle)
            setColorFilter(ContextCompat.getColor(this@ActivityPlayerActivity, R.color.positive), PorterDuff.Mode.SRC_ATOP)
        }
        currentPageFragment?.apply {
            // Each lookup asserts non-null, so the page's view must be created and must contain
            // these ids whenever a page fragment is current.
            view?.findViewById<View>(R.id.level_icon)!!.show()
            view?.findViewById<View>(R.id.level_value)!!.show()
            view?.findViewById<View>(R.id.done_checkmark)!!.hide()
            view?.findViewById<View>(R.id.done_text)!!.hide()
        }
    }

    override fun showCompleteDialog(showSparkles: Boolean, onAnimationEnd: () -> Unit) {
        // Shows the undone outline tinted with the neutral color, hides the page's level views and
        // then shows its done views, with or without animation.
        player_timeline.findViewById<ImageView>(R.id.checkmark_button).apply {
            show()
            setImageResource(R.drawable.ic_undone_outline_circle)
            setColorFilter(ContextCompat.getColor(this@ActivityPlayerActivity, R.color.neutral), PorterDuff.Mode.SRC_ATOP)
        }
        currentPageFragment?.apply {
            view?.findViewById<View>(R.id.level_icon)!!.hide()
            view?.findViewById<View>(R.id.level_value)!!.hide()

            if (showSparkles) {
                // Animate the checkmark in and let the sparkles burst out behind it.
                val doneCheckmark = view?.findViewById<ImageView>(R.id.done_checkmark)!!
                doneCheckmark.show()
                // The checkmark starts invisible at half scale, and the sparkles start at zero
                // scale but fully opaque, so only the scale animations reveal them.
                doneCheckmark.alpha = 0f
                doneCheckmark.scaleX = 0.5f
                doneCheckmark.scaleY = 0.5f
                val sparkles = view?.findViewById<ImageView>(R.id.sparkles)!!
                sparkles.show()
                sparkles.scaleX = 0f
                sparkles.scaleY = 0f
                sparkles.alpha = 1f

                val checkmarkScaler = ScaleAnimationHelper.createScaleAnimator(doneCheckmark, 1f, 1f, 1f)
                // The checkmark animation runs for 400 ms and starts after 250 ms, so it begins
                // slightly before the sparkles.
                AnimatorConfigurator.configure(checkmarkScaler, 400L, 3.0f)
                checkmarkScaler.setStartDelay(250)
                checkmarkScaler.start()

                view?.findViewById<View>(R.id.done_text)!!.show()

                // The sparkles grow past full size to 1.8 over 800 ms with deceleration, starting
                // at 300 ms; the listener closure receives onAnimationEnd.
                val sparklesScaler = ScaleAnimationHelper.createScaleAnimator(sparkles, 0f, 1.8f, 1.8f)
                sparklesScaler.setDuration(800)
                sparklesScaler.setInterpolator(DecelerateInterpolator())
                sparklesScaler.setStartDelay(300)
                sparklesScaler.setListener(ActivityPlayerPageFragmentAnimateSparklesClosure(this, onAnimationEnd))
                sparklesScaler.start()
            } else {
                // Show without animation.
                view?.findViewById<View>(R.id.done_checkmark)!!.show()
                view?.findViewById<View>(R.id.done_text)!!.show()
            }
        }
    }

    override fun setPlayerPosition(position: Int) {
        // Always scrolls smoothly, unlike the jumps in onCreate and showTransition.
        activity_details_pager.setCurrentItem(position, true)
    }

    /**
     * @param percentage A 0 - 100 percentage value indicating how far to progress the progress bar.
     * @param onEnd A block of code that should be executed after the progress animation finishes.
     */
    fun setProgress(percentage: Float, onEnd: () -> Unit = {}) {
        // Input is clamped to 0.01..100, so 0 becomes 0.01 and 150 becomes 100; onEnd runs after
        // the progress animation finishes.
        progress_bar.setProgress(clamp(percentage, 0.01f, 100f), onEnd)
    }

    /**
     * Maps a style number to an interpolator, an animation duration and a gradient: 1, 2 and 3 are
     * accelerate-decelerate in gray at 100, 800 and 600 ms. 4 and 7 use the primary gradient at
     * 800 and 400 ms, 5 is linear primary at 1000 ms, 6 is linear gray at 1000 ms, and 8 is gray
     * at 400 ms. Any other number leaves the bar unchanged.
     */
    fun setProgressStyle(style: Int) {
        when (style) {
            1 -> {
                progress_bar.interpolator = AccelerateDecelerateInterpolator()
                progress_bar.animationDuration = 100
                progress_bar.setGradient(defaultColors)
            }
            2 -> {
                progress_bar.interpolator = AccelerateDecelerateInterpolator()
                progress_bar.animationDuration = 800
                progress_bar.setGradient(defaultColors)
            }
            3 -> {
                progress_bar.interpolator = AccelerateDecelerateInterpolator()
                progress_bar.animationDuration = 600
                progress_bar.setGradient(defaultColors)
            }
            4 -> { // Progression
                progress_bar.interpolator = AccelerateDecelerateInterpolator()
                progress_bar.animationDuration = 800
                progress_bar.setGradient(primaryColors)
            }
            5 -> { // Progression
                progress_bar.interpolator = LinearInterpolator()
                progress_bar.animationDuration = 1000
                progress_bar.setGradient(primaryColors)
            }
            6 -> {
                progress_bar.interpolator = LinearInterpolator()
                progress_bar.animationDuration = 1000
                progress_bar.setGradient(defaultColors)
            }
            7 -> {
                progress_bar.interpolator = AccelerateDecelerateInterpolator()
                progress_bar.animationDuration = 400
                progress_bar.setGradient(primaryColors)
            }
            8 -> {
                progress_bar.interpolator = AccelerateDecelerateInterpolator()
                progress_bar.animationDuration = 400
                progress_bar.setGradient(defaultColors)
            }
        }
    }

    override fun finish() {
        // Every exit, including the back arrow and showError, slides this screen out to the right.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    private fun hideActivityDetails() {
        // The alpha animation starts at the next frame even without a start() call.
        activity_details_container.animate().alpha(0f).setDuration(200)
    }

    /**
     * Creates one page per player item, in the order of the player flow config; each page gets the
     * item's local id and definition id plus the shared detail flow config.
     */
    inner class ActivityDetailViewPagerAdapter :
        FragmentStateAdapter(this@ActivityPlayerActivity) {

        override fun createFragment(position: Int): Fragment {
            val item = playerFlowConfig.playerItems[position]
            val localId = item.activityLocalId
            val definitionId = item.activityDefinitionRemoteId
            val flowConfig = detailFlowConfig

            return ActivityPlayerPageFragment.newInstance(localId, definitionId, flowConfig)
        }

        override fun getItemCount(): Int {
            return playerFlowConfig.playerItems.size
        }
    }

    /**
     * Serializable so it can travel as an intent extra; the session guid is filled in by
     * showError.
     */
    data class ActivityPlayerFlowConfig constructor(
        val playerItems: List<ActivityPlayerItem>,
        val startIndex: Int,
        val planThumbId: String,
        val trainingSessionGuid: String?
    ) : Serializable

    companion object {
        /**
         * Public so the key can be referenced outside this class when building the intent or
         * reading the result.
         */
        const val EXTRA_ACTIVITY_PLAYER_FLOW_CONFIG = "extra_activity_player_flow_config"
        const val EXTRA_ACTIVITY_FLOW_CONFIG = "extra_activity_flow_config"
        /**
         * Private, so only this class reads the auto-play extra, and it falls back to false when
         * the extra is missing.
         */
        private const val EXTRA_ACTIVITY_DETAIL_AUTO_PLAY = "extra_activity_detail_auto_play"
    }
}
