/*
 * Shows a week strip and a swipeable day pager, kept on the same day through
 * CalendarWidgetPresenter. Taps on the week strip, swipes on the day pager, the image menu and the
 * month sheet all go to the presenter. The presenter answers through the View methods here, such
 * as setDay, setSelectedDay and showDayActivities. Injection in initViews must come first, and
 * onVisible must inflate the layout before any findViewById-based method runs.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view

import kotlinx.coroutines.launch
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.loadItems
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.makeVisible
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarSetup
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.findPageFragment
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.widget.calendar.presenter.CalendarWidgetPresenter
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class CalendarWidget(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), CalendarWidgetPresenter.View {

    @Inject
    lateinit var presenter: CalendarWidgetPresenter
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var activity: AppCompatActivity
    private lateinit var monthCalendarBottomSheet: MonthCalendarBottomSheetFragment
    /**
     * When true, the next onContentShown skips reloading and resets the flag, so only one shown
     * event is suppressed.
     */
    var skipNextRefresh = false

    /**
     * Before onVisible inflates the layout the day pager is not found, so the value is only
     * stored; onVisible hands the stored field to the pager afterwards.
     */
    var listener: CalendarDayPageFragment.Listener? = null
        set(value) {
            val dayPager = findViewById<CalendarDayPager>(R.id.day_pager)
            dayPager?.listener = value
            field = value
        }

    override fun initViews() {
        // Fills presenter, userDetails and activity, which every later callback dereferences.
        Injector.getViewComponent(this).injectCalendarWidget(this)
    }

    override fun onContentShown() {
        if (skipNextRefresh) {
            skipNextRefresh = false
        } else {
            // Reloads the presenter's current day with no modified-activities data.
            presenter.loadDay(presenter.currentDay, null)
        }
    }

    override fun onVisible() {
        // Every findViewById below depends on this layout being set as content.
        val root = View.inflate(context, R.layout.widget_calendar, null)
        setContentView(root)
        clearContentPadding()

        setTitle(R.string.today)
        findViewById<CalendarDayPager>(R.id.day_pager).listener = this.listener
        findViewById<CalendarDayPager>(R.id.day_pager).pageListener = { newDay ->
            presenter.loadDayWithoutData(newDay)
        }
        setupImageMenu()
        // The view is attached before setDay and before any pager callback can reach the
        // presenter, since the presenter reports back through it.
        presenter.view = this
        setDay(Timestamp.now())
        findViewById<WeekPager>(R.id.week_pager).onDateChangeListener = object : WeekPager.DateChangedListener {
            override fun onDateChanged(day: Timestamp) {
                presenter.loadDayWithoutData(day)
            }

            override fun onWeekChanged(currentWeek: Int) {
                // A week swipe reloads whatever day the week pager now keeps selected.
                presenter.loadDayWithoutData(findViewById<WeekPager>(R.id.week_pager).currentSelectedDay)
            }
        }
    }

    override fun shouldShow(): Boolean {
        // Shown when a coach client is selected, or when the user has no coaching features at all.
        return userDetails.hasSelectedCoachClient || !userDetails.hasCoachingFeatures()
    }

    private fun setupImageMenu() {
        val imageIds = MENU_ICONS
        // Dispatches on the drawable id. History opens the diary at the current day, and calendar
        // calls hideLoading, which builds and shows the month sheet.
        val onClickListener = OnImageMenuClickedListener { id ->
            when (id) {
                R.drawable.ic_history -> {
                    presenter.navigator.openDiaryOn(presenter.currentDay)
                }
                R.drawable.ic_calendar -> {
                    presenter.view.hideLoading()
                }
                else -> {
                    // Nothing to do here!
                }
            }
        }
        findViewById<LinearLayout>(R.id.images_menu).makeVisible()
        // Cleared first so repeated calls from setSelectedDay don't duplicate icons; afterwards
        // the child count equals MENU_ICONS.size.
        findViewById<LinearLayout>(R.id.images_menu).removeAllViews()
        for (imageId in imageIds) {
            val imageView = ImageView(context)
            imageView.setImageResource(imageId)
            imageView.setOnClick { onClickListener.onImageMenuClicked(imageId) }
            imageView.setColorFilter(PorterDuffColorFilter(accentColor.colorValue, PorterDuff.Mode.SRC_IN))

            val padding = resources.getDimensionPixelSize(R.dimen.content_spacing)
            imageView.setPadding(padding, 0, padding, 0)

            val outValue = TypedValue()
            // Resolves the theme's action bar item background so each icon gets that background's
            // touch feedback.
            context.theme.resolveAttribute(android.R.attr.actionBarItemBackground, outValue, true)
            imageView.setBackgroundResource(outValue.resourceId)
            findViewById<LinearLayout>(R.id.images_menu).addView(imageView)
        }
    }

    fun redirectTo(data: DiaryModifiedActivitiesData, openMonthView: Boolean) {
        presenter.loadDay(data.timestamp, data)
        if (openMonthView) {
            presenter.view.hideLoading()
        }
    }

    data class RedirectData(
        val diaryData: DiaryModifiedActivitiesData,
        val openMonthView: Boolean
    )

    fun getSelectedDay(): Timestamp {
        return presenter.currentDay
    }

    override fun setWeekDayIndicatorStates(weekDayIndicatorStates: Map<Long, WeekPagerDayView.WeekDayIndicatorState>) {
        findViewById<WeekPager>(R.id.week_pager).updateIndicators(weekDayIndicatorStates)
    }

    override fun setSelectedDay(selectedDay: Timestamp) {
        val now = Timestamp.now()
        val firstDayOfTheWeekOfCurrentDay = now.startOfDay().startOfWeek()
        val lastDayOfTheWeekOfCurrentDay = now.endOfDay().endOfWeek()
        // True when selectedDay lies outside the week containing now. Example: if now is a
        // Wednesday and selectedDay is the Monday after next, today is true.
        val today = selectedDay.isBefore(firstDayOfTheWeekOfCurrentDay) || selectedDay.isAfter(lastDayOfTheWeekOfCurrentDay)
        // Inside the current week the menu is rebuilt to the plain icons, which drops an inserted
        // today button.
        if (!today) {
            setupImageMenu()
        } else if (findViewById<LinearLayout>(R.id.images_menu).childCount == MENU_ICONS.size) {
            findViewById<LinearLayout>(R.id.images_menu).addView(inflate(R.layout.menu_day_number_calendar_branded).apply {
                translationX = resources.getDimension(R.dimen.content_spacing)
                findViewById<BrandAwareImageView>(R.id.menu_calendar_today).setOnClick {
                    // The inserted button jumps back to the current day.
                    presenter.loadDayWithoutData(Timestamp.now())
                }
                findViewById<BrandAwareTextView>(R.id.day_number).text = now.dayOfMonth.toString()
            }, 0)
        }
    }

    override fun setWidgetTitle(title: String) {
        this.setTitle(title)
    }

    override fun showLoading() {
        // The lateinit sheet is assigned only in hideLoading, so this must not run first; here it
        // is called only from that sheet's onDateChanged.
        monthCalendarBottomSheet.dismiss()
    }

    override fun hideLoading() {
        // The month sheet opens at the week pager's selected day, and the setup is passed
        // serialized under "extra_setup".
        val setup = MonthCalendarSetup(this.findViewById<WeekPager>(R.id.week_pager).currentSelectedDay, null, null)
        val bottomSheet = MonthCalendarBottomSheetFragment()
        bottomSheet.arguments = Bundle().apply { putSerializable("extra_setup", setup) }
        this.monthCalendarBottomSheet = bottomSheet
        bottomSheet.listener = object : MonthCalendarBottomSheetFragment.Listener {
            override fun onDateChanged(timestamp: Timestamp) {
                presenter.loadDayWithoutData(timestamp)
                // Picking a date loads it, then showLoading dismisses the sheet.
                presenter.view.showLoading()
            }

            override fun onConfirm() {
            }
        }
        bottomSheet.show(this)
    }

    override fun setDay(day: Timestamp) {
        // Selects the day in the week strip, then jumps the inner ViewPager2 without animation to
        // the adapter position for the same day.
        findViewById<WeekPager>(R.id.week_pager).selectDay(day)
        val pager = findViewById<CalendarDayPager>(R.id.day_pager)
        val adapter = pager.adapter
        val idx = adapter.getPositionOf(day)
        pager.findViewById<ViewPager2>(R.id.day_pager_inner).setCurrentItem(idx, false)
    }

    override fun showDayActivities(selectedDay: Timestamp, modifiedActivities: DiaryModifiedActivitiesData?) {
        val pager = findViewById<CalendarDayPager>(R.id.day_pager)
        val adapter = pager.adapter
        val idx = adapter.getPositionOf(selectedDay)

        val innerPager = pager.findViewById<ViewPager2>(R.id.day_pager_inner)

        val activity = pager.context as FragmentActivity
        // The page fragment may not exist yet, and then nothing loads; otherwise its presenter
        // loads items in its own coroutine scope.
        val dayFragment = innerPager.findPageFragment(activity.supportFragmentManager, idx) as CalendarDayPageFragment?
        dayFragment?.presenter?.also { presenter ->
            presenter.scope.launch { presenter.loadItems(modifiedActivities) }
        }
    }

    companion object {
        /**
         * setSelectedDay uses this list's size to tell whether the today button was added.
         */
        val MENU_ICONS = listOf(
            R.drawable.ic_history,
            R.drawable.ic_calendar
        )
    }
}
