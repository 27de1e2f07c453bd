/*
 * Shows a week of habit progress on up to three fixed cards, with a month title and a week label
 * above them. The activity implements the presenter's view interface: the presenter is injected in
 * onCreate and given this activity as its view, then drives it through calls such as showDayTitle,
 * showWeekTitle, showHabitWeeks and the loader and empty-state toggles. onResume reloads habits
 * and subscribes to sync-finished events, and onPause clears those subscriptions, so updates only
 * arrive while the screen is in front. Picking a day hands the date back to the launching screen
 * as a result and closes this one.
 */
package velrato.android.features.habits.presentation.screen.history.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import listeners.ViewClickHandler

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.habits.presentation.screen.history.presenter.HabitsOverviewPresenter
import velrato.android.features.habits.presentation.screen.history.presenter.HabitsOverviewPresenterSubscribeToSyncFinishedClosure
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItem
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetViewSetStepsCallToActionClosure
import velrato.android.virtuagym.pro.sportgooi.R

import app.habits.overview.HabitsOverviewClickListener

import java.text.DecimalFormat
import java.util.Calendar

import javax.inject.Inject

/**
 * Every visible state change is made by the presenter calling the overridden view methods below,
 * so these methods only update views and never load data themselves.
 */
class HabitsOverviewActivity : BaseActivity(), HabitsOverviewPresenter.View {

    /**
     * Filled by the component injection in onCreate, so it must not be touched before that call
     * has run.
     */
    @Inject
    lateinit var presenter: HabitsOverviewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findViewById in this class, since every lookup reads from this
        // layout.
        setContentView(R.layout.activity_habits_overview)
        (CommonInjector.factory.createForActivity(HabitActivityComponent::class, this) as HabitActivityComponent).injectHabitsOverviewActivity(this)
        // The toolbar becomes the support action bar here, which is what showDayTitle later writes
        // its title into.
        setSupportActionBar(findViewById<BrandAwareToolbar>(R.id.toolbar))

        // The day and week titles start out showing the current moment; the presenter can replace
        // them later through showDayTitle and showWeekTitle.
        showDayTitle(Timestamp.now())
        displayBackArrow(findViewById<BrandAwareToolbar>(R.id.toolbar))
        UIExtensionsUtils.attachToolbar(findViewById<NestedScrollView>(R.id.scroll_view), findViewById<BrandAwareToolbar>(R.id.toolbar))
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<ConstraintLayout>(R.id.root_view))
        showWeekTitle(Timestamp.now())
        UIExtensionsUtils.setUpScrollView(findViewById<NestedScrollView>(R.id.scroll_view))
        findViewById<NoContentView>(R.id.no_content_view).setContent(R.drawable.ic_habits_empty, R.string.no_habits_for_week)

        // The second argument tells the shared listener which control was clicked
        findViewById<ImageView>(R.id.next_date_button).setOnClickListener(HabitsOverviewClickListener(this, 0))
        findViewById<ImageView>(R.id.previous_date_button).setOnClickListener(HabitsOverviewClickListener(this, 1))
        findViewById<BrandAwareRoundedButton>(R.id.edit_button).setOnClickListener(HabitsOverviewClickListener(this, 2))

        // The view is assigned before updateDateViews so any callbacks the presenter makes during
        // that call reach this activity.
        presenter.view = this
        presenter.updateDateViews()
    }

    /**
     * The menu is inflated into the toolbar, and the "to today" item is looked up in the menu
     * passed in; both lookups on that item are null-safe, so a missing item leaves the menu
     * without the day badge.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        findViewById<BrandAwareToolbar>(R.id.toolbar).inflateMenu(R.menu.menu_habits_overview)

        val dayOptionsMenuItem = menu?.findItem(R.id.menu_to_today)
        dayOptionsMenuItem?.setActionView(R.layout.menu_day_number_calendar_branded)

        val dayNumberLayout = dayOptionsMenuItem?.getActionView()
        val finalDayNumberTextView = dayNumberLayout?.findViewById<TextView?>(R.id.day_number)
        // The action view shows today's day of the month, so the badge reads 7 on the seventh no
        // matter which week is on screen.
        finalDayNumberTextView?.text = Timestamp.now().dayOfMonth.toString()

        val todayButton = dayNumberLayout?.findViewById<ImageView?>(R.id.menu_calendar_today)
        // Code 3 marks the today button for the shared click listener, following the 0 to 2 used
        // in onCreate.
        todayButton?.setOnClickListener(HabitsOverviewClickListener(this, 3))

        return super.onCreateOptionsMenu(menu)
    }

    override fun hideTodayLabel() {
        UIExtensionsUtils.visible(this.findViewById<BrandAwareRoundedButton>(R.id.edit_button))
    }

    /**
     * Clearing here pairs with the add in onResume, so each resume holds exactly one sync
     * subscription and none stays active while paused.
     */
    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Habits are reloaded on every resume, so changes made in the settings screen opened from
        // a card show up when the user comes back.
        presenter.loadHabits()

        presenter.subscriptions.add(presenter.syncBus.subscribeSyncFinished(HabitsOverviewPresenterSubscribeToSyncFinishedClosure(presenter)))

        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.HABITS_OVERVIEW)
    }

    override fun showTodayLabel() {
        UIExtensionsUtils.gone(this.findViewById<BrandAwareRoundedButton>(R.id.edit_button))
    }

    override fun showDayTitle(timestamp: Timestamp) {
        // The title is the long month name, with the year appended only when the timestamp is
        // outside the current year.
        var title: String = DateUtils.getMonthString(timestamp.month, DateUtils.LENGTH_LONG)
        if (!timestamp.isThisYear) {
            title = "$title ${timestamp.year}"
        }
        this.supportActionBar?.title = title
    }

    /**
     * Picks the first match of this week, next week or last week, and otherwise falls back to an
     * explicit day range.
     */
    override fun showWeekTitle(timestamp: Timestamp) {
        if (timestamp.isThisWeek()) {
            findViewById<TextView>(R.id.week_information).text = resources.getString(R.string.this_week)
        } else {
            // Next week is found by moving a calendar seven days forward and checking whether the
            // timestamp falls in the same week as that shifted date; the last-week branch does the
            // same with seven days back.
            val nextWeekCalendar = timestamp.getCalendar(Timestamp.now())
            nextWeekCalendar.add(Calendar.DAY_OF_YEAR, 7)
            if (timestamp.isSameWeek(Timestamp.fromMillis(nextWeekCalendar.timeInMillis))) {
                findViewById<TextView>(R.id.week_information).text = resources.getString(R.string.next_week)
            } else {
                val lastWeekCalendar = timestamp.getCalendar(Timestamp.now())
                lastWeekCalendar.add(Calendar.DAY_OF_YEAR, -7)
                if (timestamp.isSameWeek(Timestamp.fromMillis(lastWeekCalendar.timeInMillis))) {
                    findViewById<TextView>(R.id.week_information).text = resources.getString(R.string.last_week)
                } else {
                    val startDate = DateUtils.getDayOfWeekString(timestamp.startOfWeek().dayOfWeek, DateUtils.LENGTH_MEDIUM)
                    val endDate = DateUtils.getDayOfWeekString(timestamp.endOfWeek().dayOfWeek, DateUtils.LENGTH_MEDIUM)
                    // The "00" pattern pads the day of the month to two digits, so a week from the
                    // 5th to the 11th reads like "Mon 05 - Sun 11", with day names taken from the
                    // locale.
                    val numberFormatter = DecimalFormat("00")
                    val startDayOfMonth = numberFormatter.format(timestamp.startOfWeek().dayOfMonth)
                    val endDayOfMonth = numberFormatter.format(timestamp.endOfWeek().dayOfMonth)
                    findViewById<TextView>(R.id.week_information).text = "$startDate $startDayOfMonth - $endDate $endDayOfMonth"
                }
            }
        }
    }

    /**
     * The chosen date goes back under the "extra_timestamp" key on this activity's own intent with
     * RESULT_OK, so the caller gets it in its result; finish then plays the slide-out transition
     * below.
     */
    override fun showSelectedDate(date: Timestamp) {
        intent.putExtra("extra_timestamp", date)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * There are always three card views; the first min(3, widgets.size) items fill them in order
     * and any unused card is hidden, so with two items cards 1 and 2 are shown and card 3 is gone,
     * and a fourth item would not be shown.
     */
    override fun showHabitWeeks(widgets: List<HabitWeekWidgetItem>) {
        val widgetViews = arrayOf(
            findViewById<HabitWeekWidgetView>(R.id.habit_widget_card_1),
            findViewById<HabitWeekWidgetView>(R.id.habit_widget_card_2),
            findViewById<HabitWeekWidgetView>(R.id.habit_widget_card_3)
        )

        for (i: Int in widgetViews.indices) {
            val widget: HabitWeekWidgetView = widgetViews[i]
            if (i < widgets.size) {
                UIExtensionsUtils.visible(widget)
                // Selecting a day ends this screen through showSelectedDate, while selecting the
                // habit opens its settings detail through the presenter's navigator.
                val listener = object : HabitWeekWidgetView.Listener {
                    override fun onDateSelected(day: Timestamp) {
                        presenter.view.showSelectedDate(day)
                    }

                    override fun onHabitSelected(habit: Habit) {
                        presenter.navigator.openHabitSettingsDetail(habit)
                    }
                }
                widget.widgetItem = widgets[i]
                widget.listener = listener

                // last() needs habitDays to be non-empty; the title button is clickable only when
                // that final day is in the future or in the current week.
                val finalDate = widgets[i].habitDays.last().day
                val shouldNotHaveMotionEnabled = finalDate.isInFuture() || finalDate.isThisWeek()
                widget.findViewById<View>(R.id.title_button).isClickable = shouldNotHaveMotionEnabled

                val habitType: HabitType = widgets[i].habit.type
                // This single type color tints the icon and the completed circle, and the per-day
                // rings below use the same resource.
                val color: Int = ContextCompat.getColor(widget.context, habitType.colorResId)

                widget.findViewById<ImageView>(R.id.icon).setImageResource(habitType.iconResId)
                widget.findViewById<ImageView>(R.id.icon).setColorFilter(color)

                widget.findViewById<ImageView>(R.id.habit_completed_circle).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                // On a completed week the check and circle appear and the icon becomes invisible
                // rather than gone, so it still takes up its space in the layout.
                if (widgets[i].habitWeek.isCompleted()) {
                    UIExtensionsUtils.visible(widget.findViewById<ImageView>(R.id.habit_completed_check))
                    UIExtensionsUtils.visible(widget.findViewById<ImageView>(R.id.habit_completed_circle))
                    UIExtensionsUtils.invisible(widget.findViewById<ImageView>(R.id.icon))
                } else {
                    UIExtensionsUtils.gone(widget.findViewById<ImageView>(R.id.habit_completed_check))
                    UIExtensionsUtils.gone(widget.findViewById<ImageView>(R.id.habit_completed_circle))
                    UIExtensionsUtils.visible(widget.findViewById<ImageView>(R.id.icon))
                }

                widget.findViewById<TextView>(R.id.title).text = widgets[i].title

                if (widgets[i].habitWeek.isCompleted()) {
                    widget.findViewById<TextView>(R.id.subtitle).text = widget.resources.getString(R.string.habit_completed_subtitle)
                } else {
                    widget.findViewById<TextView>(R.id.subtitle).text = widgets[i].subtitleUncompleted
                }

                val now = Timestamp.now()
                val firstWeekDay = now.getCalendar(now).firstDayOfWeek

                // The loop runs over the layout's day columns and reads habitDays by the same
                // index, so habitDays must have at least as many entries as there are columns.
                for (day in 0 until widget.findViewById<LinearLayout>(R.id.days).childCount) {
                    val habitDay: HabitDay = widgets[i].habitDays[day]

                    val dayLayout = widget.findViewById<LinearLayout>(R.id.days).getChildAt(day)

                    val checkImageView = dayLayout.findViewById<View>(R.id.completed_check) as ImageView
                    val completedImageView = dayLayout.findViewById<View>(R.id.completed_circle) as ImageView
                    if (habitDay.isGoalReached) {
                        // widgetItem was assigned before this loop, so the non-null assertion
                        // holds here.
                        completedImageView.setColorFilter(ContextCompat.getColor(widget.context, widget.widgetItem!!.habit.type.colorResId), PorterDuff.Mode.SRC_ATOP)
                        UIExtensionsUtils.visible(checkImageView)
                        UIExtensionsUtils.visible(completedImageView)
                    } else {
                        UIExtensionsUtils.gone(checkImageView)
                        UIExtensionsUtils.gone(completedImageView)
                    }

                    // The label index wraps onto Calendar's 1 to 7 day numbers; with Monday as the
                    // first day (value 2), column 0 gives ((0+2-1)%7)+1 = 2, Monday, and column 6
                    // gives ((6+2-1)%7)+1 = 1, Sunday, and the label keeps the first two letters
                    // of the long name.
                    val firstLetter = widget.findViewById<LinearLayout>(R.id.days).getChildAt(day).findViewById<View>(R.id.label) as TextView
                    // Shift the column index so the first column is the locale's first day of the week
                    val dayString = DateUtils.getDayOfWeekString(((day + firstWeekDay - 1) % 7) + 1, DateUtils.LENGTH_LONG)
                    firstLetter.text = dayString.substring(0, 2)


                    // Today's label uses the primary text color, and every other day uses the
                    // muted habit label color.
                    if (habitDay.day.isToday) {
                        firstLetter.setTextColor(ContextCompat.getColor(widget.context, R.color.fg_text_primary))
                    } else {
                        firstLetter.setTextColor(ContextCompat.getColor(widget.context, R.color.habit_day_label))
                    }

                    val progressbarGroup = widget.findViewById<LinearLayout>(R.id.days).getChildAt(day)
                    val theme = ContextCompat.getColor(widget.context, widgets[i].habit.type.colorResId)
                    // The committed ring uses the type color at 30 percent alpha, so it sits
                    // behind the fully colored value ring drawn with the same hue.
                    val progressbarColor = ColorConverter.withAlphaPercent(theme, 30)
                    val progressBgBar = progressbarGroup.findViewById<View>(R.id.habit_progress_bg) as CircularProgressBar

                    val daysOfWeek: List<Int> = widgets[i].habit.preferredDays.map { it.dayIndex }
                    // The background ring is full on the habit's preferred weekdays and empty
                    // otherwise, matching each preferred day index against the day's day of week.
                    if (daysOfWeek.contains(habitDay.day.dayOfWeek)) {
                        progressBgBar.setProgress(100f)
                    } else {
                        progressBgBar.setProgress(0f)
                    }

                    val progressBarCommitted = progressbarGroup.findViewById<View>(R.id.habit_progress_committed) as CircularProgressBar
                    progressBarCommitted.setProgress(habitDay.totalPercentage)
                    progressBarCommitted.color = progressbarColor

                    val progressBar = progressbarGroup.findViewById<View>(R.id.habit_progress) as CircularProgressBar
                    progressBar.color = theme
                    progressBar.setProgress(habitDay.valuePercentage)

                    // Each column's click handler gets the card, its item and the column index,
                    // the same index used to read habitDays above.
                    widget.findViewById<LinearLayout>(R.id.days).getChildAt(day).setOnClickListener(ViewClickHandler(widget, widgets[i], day))
                }

                // Only step habits can show the call-to-action; it is visible while the
                // "google_fit.connection_enabled" preference is false, which is also the default
                // when the key was never written.
                if (widgets[i].habit.type == HabitType.STEPS) {
                    UIExtensionsUtils.onClick(widget.findViewById<ConstraintLayout>(R.id.call_to_action), HabitWeekWidgetViewSetStepsCallToActionClosure(widget))

                    val shouldShowGoogleFitCallToAction = !VelratoAppBase.prefs.getBoolean("google_fit.connection_enabled", false)
                    if (shouldShowGoogleFitCallToAction) {
                        UIExtensionsUtils.visible(widget.findViewById<ConstraintLayout>(R.id.call_to_action))
                    } else {
                        UIExtensionsUtils.gone(widget.findViewById<ConstraintLayout>(R.id.call_to_action))
                    }

                    val dividerLayoutParams = widget.findViewById<View>(R.id.divider).layoutParams
                        as ConstraintLayout.LayoutParams
                    // The divider sits flush under the call-to-action when it is shown and takes
                    // the expanded top margin otherwise, the same margin every non-step card gets
                    // below.
                    dividerLayoutParams.topMargin = if (shouldShowGoogleFitCallToAction) {
                        0
                    } else {
                        widget.resources.getDimension(R.dimen.habit_widget_divider_margin_top_expanded).toInt()
                    }
                    widget.findViewById<View>(R.id.divider).layoutParams = dividerLayoutParams
                } else {
                    UIExtensionsUtils.gone(widget.findViewById<ConstraintLayout>(R.id.call_to_action))
                    val dividerLayoutParams = widget.findViewById<View>(R.id.divider).layoutParams
                        as ConstraintLayout.LayoutParams
                    dividerLayoutParams.topMargin = widget.resources.getDimension(R.dimen.habit_widget_divider_margin_top_expanded).toInt()
                    widget.findViewById<View>(R.id.divider).layoutParams = dividerLayoutParams
                }
            } else {
                UIExtensionsUtils.gone(widget)
            }
        }
    }

    override fun showLoader() {
        UIExtensionsUtils.visible(findViewById<BrandAwareLoader>(R.id.loader))
    }

    override fun hideLoader() {
        UIExtensionsUtils.gone(findViewById<BrandAwareLoader>(R.id.loader))
    }

    override fun showEmptyView() {
        UIExtensionsUtils.gone(findViewById<NestedScrollView>(R.id.scroll_view))
    }

    override fun hideEmptyView() {
        UIExtensionsUtils.gone(findViewById<NoContentView>(R.id.no_content_view))
    }

    override fun showContent() {
        UIExtensionsUtils.visible(findViewById<NestedScrollView>(R.id.scroll_view))
    }

    override fun hideContent() {
        findViewById<NoContentView>(R.id.no_content_view).visibility = View.VISIBLE
    }

    /**
     * Every finish, including the one after a date is picked, plays the slide-to-the-right
     * transition instead of the default animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object
}
