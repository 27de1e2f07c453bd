/*
 * Shows a month calendar in a bottom sheet dialog, either for browsing or as a date picker with a
 * confirm button. newInstance puts the setup in the arguments and installs an in-memory listener.
 * That listener records each date tapped in a page and, on confirm, passes the last recorded date
 * to the caller's callback. onViewCreated builds the pager, jumps to the setup's month and keeps
 * the title and previous/next buttons in step with the selected page. Swipes towards a month whose
 * button is hidden are stopped, and every dismiss or cancel path clears the listener.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Calendar
import javax.inject.Inject

class MonthCalendarBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * The caller's setup object is changed here, since isDatePicker is set on it. The dialog's
         * date starts from setup.selectedDate, which the setup's init may already have clamped
         * into its bounds.
         */
        fun newInstance(setup: MonthCalendarSetup, listener: Function1<Timestamp, Unit>): MonthCalendarBottomSheetFragment {
            setup.isDatePicker = true
            return MonthCalendarBottomSheetFragment().apply {
                selectedDate = setup.selectedDate
                arguments = Bundle().apply {
                    putSerializable("extra_setup", setup)
                }
                // The listener lives only in memory and is not put in the arguments bundle, so a
                // fragment recreated from saved state has none and closes itself (onViewCreated).
                this.listener = object : Listener {
                    override fun onDateChanged(timestamp: Timestamp) {
                        selectedDate = timestamp
                    }

                    // If no date was tapped, this reports the initial selectedDate. The callback
                    // runs before the dismiss, because dismissing clears the listener.
                    override fun onConfirm() {
                        listener(selectedDate)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        /**
         * The setup built here has no minDate or maxDate, so the previous and next buttons are
         * never hidden.
         */
        fun newInstanceAsDatePicker(selectedDate: Timestamp, listener: Function1<Timestamp, Unit>): MonthCalendarBottomSheetFragment {
            return newInstance(MonthCalendarSetup(selectedDate = selectedDate), listener)
        }
    }

    /**
     * Held per instance, so each dialog confirms its own date.
     */
    private lateinit var selectedDate: Timestamp

    /**
     * Assigned only in onViewCreated after the null checks; onPageSelected reads it to map
     * positions back to months.
     */
    private lateinit var adapter: ActivityCalendarPagerAdapter

    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Read once on first access; a missing key makes this null rather than throwing, which
     * onViewCreated checks.
     */
    private val setup by lazy {
        arguments?.getSerializable("extra_setup") as MonthCalendarSetup?
    }

    interface Listener {
        fun onDateChanged(timestamp: Timestamp)
        fun onConfirm()
    }

    internal var listener: Listener? = null

    /**
     * Clearing the listener on each close path means a late page tap or confirm click after
     * closing reports nothing.
     */
    override fun dismiss() {
        listener = null
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        listener = null
        super.dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        listener = null
        super.onCancel(dialog)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            // Open the sheet fully expanded
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the sheet view is not found, the sheet opens in its default state.
            bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_diary_month_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments can come back without a setup, and a sheet recreated from saved state comes
        // back without its listener; with nothing to show or to report a date to, the dialog
        // closes before injection or view setup.
        if (setup == null || listener == null) {
            Logger.logWithDefaultTag("fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        // Injection must come before updateTitle and the clubFeatures checks below, which use the
        // injected fields.
        InjectorActivityUI.getFragmentComponent(this).injectMonthCalendarBottomSheetFragment(this)

        setup?.let { setup ->
            adapter = ActivityCalendarPagerAdapter(activity!!, setup)
            // Forwards dates tapped in any page to this fragment's listener, which in picker mode
            // stores them as selectedDate.
            adapter.listener = object : ActivityCalendarPagerAdapter.Listener {
                override fun onDateSelected(timestamp: Timestamp) {
                    listener?.onDateChanged(timestamp)
                }
            }

            val viewPager: ViewPager2 = requireView().findViewById(R.id.view_pager)
            viewPager.adapter = adapter

            // This works out how many months the selected date lies from the current month. For
            // example, with March as the current month and November of the previous year selected,
            // the year difference is 1 and the date is past, so the page is -(1*12 - 10 + 2) = -4.
            // With May of the next year selected, it is 1*12 - 2 + 4 = 14.
            val currentMonth = setup.selectedDate
            val currentMonthStart = Timestamp.now().startOfMonth()
            val currentMonthCalendar = currentMonthStart.getCalendar(currentMonthStart)
            val currentMonthCalendarMonth = currentMonthCalendar.get(Calendar.MONTH)
            val currentMonthCalendarYear = currentMonthCalendar.get(Calendar.YEAR)

            val pagerCalendar = currentMonth.getCalendar(currentMonth)
            val pagerCalendarMonth = pagerCalendar.get(Calendar.MONTH)
            val pagerCalendarYear = Math.abs(currentMonthCalendarYear - pagerCalendar.get(Calendar.YEAR))
            // The comparison is against the start of the current month, so any date inside the
            // current month counts as not past and yields page 0.
            val isPast = if (pagerCalendar.timeInMillis < currentMonthCalendar.timeInMillis) 1 else 0

            val currentPage = if (isPast == 1) {
                (pagerCalendarYear * 12 - pagerCalendarMonth + currentMonthCalendarMonth) * -1
            } else {
                pagerCalendarYear * 12 - currentMonthCalendarMonth + pagerCalendarMonth
            }

            val viewPager2: ViewPager2 = requireView().findViewById(R.id.view_pager)
            // Adding pageOffset turns the month difference into an adapter position. The page
            // callback is registered only after this jump, so the initial title and buttons are
            // set by the explicit calls further down.
            viewPager2.setCurrentItem(currentPage + adapter.pageOffset, false)

            requireView().findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Block swiping towards a month whose navigation button is hidden
                    val previousVisible = requireView().findViewById<View>(R.id.previous_button).visibility == View.VISIBLE
                    val nextVisible = requireView().findViewById<View>(R.id.next_button).visibility == View.VISIBLE
                    // A position before the current item means a drag towards the previous page, a
                    // positive offset on the current item a drag towards the next one.
                    if ((!previousVisible && position < viewPager.currentItem) || (!nextVisible && position == viewPager.currentItem && positionOffset > 0f)) {
                        // Input is switched off and the pager is snapped back to its current item
                        // without animation. Input returns 200 ms later; if the view is destroyed
                        // by then, nothing happens.
                        requireView().findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = false
                        requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem, false)
                        requireView().findViewById<ViewPager2>(R.id.view_pager).postDelayed({
                            view?.findViewById<ViewPager2>(R.id.view_pager)?.isUserInputEnabled = true
                        }, 200)
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // This uses the same position-to-month mapping as the pages themselves, so the
                    // title and buttons match the shown page.
                    val month = adapter.timestampForPosition(position)
                    updateTitle(month)
                    updateNavigationButtons(month)
                }

            })
        }
        setup?.let { setup -> updateNavigationButtons(setup.selectedDate) }

        // The exercise views are hidden in picker mode or for a non-fitness club. The booking
        // views are hidden in picker mode or when no club has the schedule feature enabled.
        if (setup?.isDatePicker == true || clubFeatures.isNonFitnessClub()) {
            requireView().findViewById<View>(R.id.exercise_image).gone()
            requireView().findViewById<View>(R.id.exercise_label).gone()
        }
        if (setup?.isDatePicker == true || !clubFeatures.isFeatureEnabledByAnyClub(ClubFeatureOption.SCHEDULE)) {
            requireView().findViewById<View>(R.id.booking_image).gone()
            requireView().findViewById<View>(R.id.booking_label).gone()
        }

        if (setup?.isDatePicker == true) {
            requireView().findViewById<View>(R.id.action_button).visible()
            // The confirm button is wired only in picker mode; it reports through the listener,
            // which is null once the dialog has closed.
            requireView().findViewById<BrandAwareRaisedButton>(R.id.action_button).setOnClickListener {
                listener?.onConfirm()
            }
        }

        setup?.let { setup -> updateTitle(setup.selectedDate) }
    }

    /**
     * The year is appended only for months outside the current year, so a month of this year shows
     * no year.
     */
    fun updateTitle(month: Timestamp) {
        var title = dateFormatter.formatLocalDate(DateFormatter.DateFormat._JANUARY, month)
        if (!month.isThisYear) {
            title += " ${month.year}"
        }
        requireView().findViewById<TextView>(R.id.title).text = title
    }

    /**
     * The previous button hides when the month starts on or before minDate, and the next button
     * hides when the month ends on or after maxDate. onPageScrolled reads these visibilities to
     * block swipes. For example, with minDate in mid-March, viewing April keeps previous visible,
     * and moving to March hides it.
     */
    fun updateNavigationButtons(month: Timestamp) {
        setup?.let { setup ->
            val startOfMonth = month.startOfMonth()
            val minDate = setup.minDate

            if (minDate != null && (startOfMonth.isBefore(minDate) || startOfMonth.isSameDay(minDate))) {
                requireView().findViewById<ImageView>(R.id.previous_button).setOnClickListener(null)
                requireView().findViewById<View>(R.id.previous_button).invisible()
            } else {
                requireView().findViewById<View>(R.id.previous_button).visible()

                // A click listener is added only if none is present, so repeated page changes do
                // not stack handlers. Hiding the button removes its listener, so it is added again
                // when the button reappears.
                if (requireView().findViewById<ImageView>(R.id.previous_button).hasOnClickListeners().not()) {
                    requireView().findViewById<ImageView>(R.id.previous_button).setOnClickListener {
                        val viewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)
                        // Moving the pager fires onPageSelected, which refreshes the title and
                        // both buttons for the new month.
                        viewPager.currentItem = viewPager.currentItem - 1
                    }
                }
            }
        }
        setup?.let { setup ->
            val endOfMonth = month.endOfMonth()
            val maxDate = setup.maxDate

            if (maxDate != null && (endOfMonth.isAfter(maxDate) || endOfMonth.isSameDay(maxDate))) {
                requireView().findViewById<ImageView>(R.id.next_button).setOnClickListener(null)
                requireView().findViewById<View>(R.id.next_button).invisible()
            } else {
                requireView().findViewById<View>(R.id.next_button).visible()

                if (requireView().findViewById<ImageView>(R.id.next_button).hasOnClickListeners().not()) {
                    requireView().findViewById<ImageView>(R.id.next_button).setOnClickListener {
                        val viewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)
                        viewPager.currentItem = viewPager.currentItem + 1
                    }
                }
            }
        }
    }

}
