/*
 * Shows one month as a page of the calendar pager. It labels the weekday header, builds a holder
 * for each of the 42 grid cells, and decorates those cells with the activity items the presenter
 * passes to showItems. The month and the shared MonthCalendarSetup arrive as fragment arguments
 * from newInstance. onViewCreated builds the holders and registers this fragment as the
 * presenter's view; that has to happen before onResume reads the setup through the presenter and
 * starts loading items. onPause clears the selection styling and the bus subscriptions, and
 * onResume restores both.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.monthcalendar.ActivityCalendarPagerAdapter
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarSetup
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.model.MonthCalendarItem
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.model.MonthCalendarItemType
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenterGetDayItemsClosure1x1
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.ClickDispatcher
import app.dispatch.ActionDispatcher
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject

class ActivityCalendarPageFragment : Fragment(), ActivityCalendarPagePresenter.View {

    @JvmField
    var listener: ActivityCalendarPagerAdapter.Listener? = null

    @Inject
    lateinit var presenter: ActivityCalendarPagePresenter

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Read lazily from the arguments. If no setup was passed it is null, and then no cell gets a
     * holder and no items load.
     */
    private val setup by lazy {
        arguments?.getSerializable("extra_setup") as MonthCalendarSetup?
    }

    /**
     * Stores the date in the shared setup so onResume can reapply it, then moves the highlight in
     * the grid.
     */
    override fun showDate(timestamp: Timestamp) {
        setup?.selectedDate = timestamp
        (view?.findViewById<View>(R.id.grid) as ActivityCalenderPageGridLayout).setNewSelectedDate(timestamp)
    }

    override fun getCalendarSetup() = setup

    /**
     * Items whose day has no holder on this page are ignored. Non-fitness clubs skip exercise
     * items, and clubs where no club enables the schedule feature skip class items.
     */
    override fun showItems(items: List<MonthCalendarItem>) {
        val grid = view?.findViewById<View>(R.id.grid) as ActivityCalenderPageGridLayout
        items.forEach { item ->
            grid.holdersByDay[item.dayTimestamp.startOfDay().timeInSeconds]?.let { holder ->
                if (holder.clubFeatures.isNonFitnessClub() && item.type == MonthCalendarItemType.EXERCISE) {
                    return@forEach
                }
                if (!holder.clubFeatures.isFeatureEnabledByAnyClub(ClubFeatureOption.SCHEDULE) && item.type == MonthCalendarItemType.CLASSES) {
                    return@forEach
                }
                val icon = when (item.isDone) {
                    true -> item.type.resIdDoneState
                    false -> item.type.resIdUndoneState
                }
                // For each type, an undone item wins over a done one. Example: a day with one done
                // and one undone exercise ends with only the undone icon, whichever comes first.
                // If the done item comes first, its icon is added and the undone item then hides
                // and replaces it. If the undone item comes first, the done item is skipped.
                if (item.isDone) {
                    if (!holder.iconViews.containsKey(item.type.resIdUndoneState)) {
                        holder.addIcon(icon)
                    }
                } else {
                    if (holder.iconViews.containsKey(item.type.resIdDoneState)) {
                        // Hidden as well as removed from the map, because addIcon never detaches
                        // views from the icon container.
                        holder.iconViews[item.type.resIdDoneState]!!.hide()
                        holder.iconViews.remove(item.type.resIdDoneState)
                        holder.addIcon(item.type.resIdUndoneState)
                    } else {
                        holder.addIcon(icon)
                    }
                }
            }
        }
    }

    override fun getViewActionListener() = listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InjectorActivityUI.getFragmentComponent(this).injectActivityCalendarPageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_calendar_month, container, false)
    }

    /**
     * Clears the highlight and the presenter's subscriptions; onResume reapplies the setup's
     * selectedDate and subscribes to the page bus again.
     */
    override fun onPause() {
        super.onPause()
        (view?.findViewById<View>(R.id.grid) as ActivityCalenderPageGridLayout).resetSelection()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        setup?.selectedDate?.let { showDate(it) }
        val bus = presenter.pageBus
        presenter.subscriptions.add(bus.subscribe(ActivityCalendarPageBus.pageSubject, ActionDispatcher(presenter)))
        // Load the day items unless the setup disables them
        val calendarSetup = presenter.view.getCalendarSetup()
        // presenter.view was set to this fragment in onViewCreated, which runs before onResume, so
        // this is the same setup as the lazy property.
        if (calendarSetup != null && !calendarSetup.isDatePicker) {
            presenter.scope.launch(block = ActivityCalendarPagePresenterGetDayItemsClosure1x1(presenter))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val now = Timestamp.now()
        // Only the locale's first day of the week is taken from this calendar; its date is not
        // used.
        val weekStart = Calendar.getInstance().also {
            it.firstDayOfWeek = now.getCalendar(now).firstDayOfWeek
        }

        val day = Calendar.getInstance()
        val weekdayHolder = (view as ViewGroup).getChildAt(0) as ViewGroup

        // Fills the seven header labels in week order, starting from the locale's first weekday.
        for (i in 0..6) {
            day.set(Calendar.DAY_OF_WEEK, weekStart.firstDayOfWeek + i)
            val formattedDay = dateFormatter.formatLocalDate(
                    DateFormatter.DateFormat._THU,
                    Timestamp.fromSeconds(day.timeInMillis / 1000)
            )
            // Keeps at most two characters and capitalises the first, so a formatted "wed" becomes
            // "We".
            val formattedDayCap = formattedDay.substring(0, Math.min(2, formattedDay.length)).let {
                it.substring(0, 1).uppercase() + it.substring(1)
            }

            (weekdayHolder.getChildAt(i) as TextView).text = formattedDayCap
        }

        setup?.let { setup ->

            val grid = this.view?.findViewById<View>(R.id.grid) as ActivityCalenderPageGridLayout
            // The page's month as passed to newInstance, or the current time if that argument is
            // missing.
            val month = getSelectedDate()

            // Moves to the 1st of the month, then to the first weekday of that week, which gives
            // the top-left cell. For example, when that calendar's week starts on Monday and the
            // 1st is a Wednesday, the grid opens on the Monday two days earlier. The get call
            // makes Calendar compute its fields after the day change, so the later DAY_OF_WEEK set
            // resolves against the week of the 1st.
            val monthStartDate = Timestamp.fromMillis(month.getCalendar(month).apply {
                this.set(Calendar.DAY_OF_MONTH, 1)
                this.get(Calendar.DAY_OF_WEEK)
                val firstDayFrom = this@ActivityCalendarPageFragment.firstDayFrom

                this.set(Calendar.DAY_OF_WEEK, firstDayFrom)
            }.timeInMillis)

            val date = monthStartDate.getCalendar(monthStartDate)

            grid.selectedDay?.let { setup.selectedDate = it }

            // Walks all 42 cells in row order and advances date by one day per cell. Up to six
            // leading days plus at most 31 month days always fit in those 42 cells.
            for (i in 0..(ActivityCalenderPageGridLayout.COLUMN_COUNT * ActivityCalenderPageGridLayout.ROW_COUNT - 1)) {

                val itemView = grid.getChildAt(i)

                // A weight of 1 in both directions makes the cells share the grid's width and
                // height equally.
                itemView.layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f))

                val holder = ActivityCalendarDayViewHolder(itemView)
                holder.day = Timestamp.fromMillis(date.timeInMillis)
                holder.month = month
                holder.monthSetup = setup

                // Only cells in this month are labelled and clickable. Overflow cells hide their
                // date and circle but still get a holder, so showItems can still add icons to
                // them.
                if (holder.day.isSameMonth(holder.month)) {
                    holder.itemView.findViewById<TextView>(R.id.date).show()
                    holder.itemView.findViewById<TextView>(R.id.date).text = holder.day.dayOfMonth.toString()
                    holder.itemView.findViewById<ConstraintLayout>(R.id.day).isClickable = true
                    // Clickable is set to true before resetDayStyle runs, and resetDayStyle turns
                    // it back off for days outside minDate or maxDate.
                    holder.itemView.findViewById<ConstraintLayout>(R.id.day).setOnClickListener(ClickDispatcher(holder))
                    if (holder.day.isSameDay(holder.monthSetup.selectedDate)) {
                        holder.styleAsSelected()
                    } else {
                        holder.resetDayStyle()
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.date).gone()
                    holder.itemView.findViewById<BrandAwareImageView>(R.id.circle).gone()
                    holder.itemView.findViewById<ConstraintLayout>(R.id.day).isClickable = false
                }
                date.add(Calendar.DAY_OF_MONTH, 1)

                // Keyed by start-of-day seconds, the same key that showItems and
                // setNewSelectedDate use for lookups.
                grid.holdersByDay.put(holder.day.startOfDay().timeInSeconds, holder)
            }
        }

        // onResume reaches the setup through this reference, so it has to be set before the
        // fragment resumes.
        presenter.view = this
    }

    /**
     * Throws if the fragment was created without arguments; newInstance always supplies them.
     */
    override fun getSelectedDate(): Timestamp =
            Timestamp.fromMillis(arguments!!.getLong("extra_selected_date", System.currentTimeMillis()))

    private val firstDayFrom: Int
        //The first day of the week in the current locale.
        get() {
            val now = Timestamp.now()
            return now.getCalendar(now).firstDayOfWeek
        }

    companion object {
        /**
         * A page for the month of [monthTimestamp] (read back by getSelectedDate), sharing the
         * calendar's setup.
         */
        fun newInstance(monthTimestamp: Timestamp, setup: MonthCalendarSetup): ActivityCalendarPageFragment {
            return ActivityCalendarPageFragment().apply {
                arguments = Bundle().apply {
                    putLong("extra_selected_date", monthTimestamp.timeInMillis)
                    putSerializable("extra_setup", setup)
                }
            }
        }
    }
}
