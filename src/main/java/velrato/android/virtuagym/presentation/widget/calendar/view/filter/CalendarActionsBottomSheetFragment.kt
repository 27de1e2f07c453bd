/*
 * Bottom sheet that lists the actions for one diary item, titled after that item. The caller must
 * set listener, item and actions before the view is created. onViewCreated reads item and actions,
 * and later clicks read listener. A tapped row goes from the adapter through
 * CalendarActionsOptionListener to listener.onOptionSelected, paired with this item.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.extensions.setupView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.pro.sportgooi.R
import app.bottomsheet.BottomSheetShowListener
import java.util.Locale
import javax.inject.Inject

class CalendarActionsBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Receives the chosen option. It is read only when a row is clicked.
     */
    lateinit var listener: CalendarActionsBottomSheetFragment.Listener

    /**
     * Decides the toolbar title and is sent back with every selected option.
     */
    lateinit var item: ListItem
    /**
     * Submitted to the adapter as is, so their order is the row order.
     */
    lateinit var actions: List<CalendarActionsOptionItem>

    /**
     * Filled only by the injection call in onViewCreated, so it cannot be used any earlier.
     */
    @Inject
    lateinit var adapter: CalendarActionsOptionAdapter

    /**
     * Builds the dialog with the same style that getTheme returns and attaches the shared show
     * listener for this sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.setOnShowListener(BottomSheetShowListener.calendarActionsSheet)
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_calendar_actions_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the adapter is touched below, because a lateinit property that is still
        // unset throws when it is read.
        Injector.getFragmentComponent(this).injectCalendarActionsBottomSheetFragment(this)

        val title = when (item) {
            is DiarySingleActivitiesItem -> {
                (item as DiarySingleActivitiesItem).let {
                    // For example, an amount of 3 picks the plural form for 3, formats it with 3,
                    // then lowercases it using English locale rules.
                    resources.getQuantityString(R.plurals.number_activities, it.amountOfActivities, it.amountOfActivities).lowercase(Locale.ENGLISH)
                }
            }
            is DiaryWorkoutItem -> {
                (item as DiaryWorkoutItem).planName
            }
            is DiaryVideoWorkoutItem -> {
                (item as DiaryVideoWorkoutItem).name
            }
            else -> {
                ""
            }
        }

        // Item types not matched above get an empty title.
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title

        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter

        // Must be set before the list creates its first view holder, because onCreateViewHolder
        // reads this lateinit property and stores it in each holder.
        adapter.listener = CalendarActionsOptionListener(this)
        adapter.submitList(actions)
        requireView().findViewById<View>(R.id.list).setupView()
    }

    /**
     * Implemented by whoever opens the sheet. It gets both the option and the item it applies to.
     */
    interface Listener {
        fun onOptionSelected(option: CalendarActionsOptionItem, item: ListItem)
    }
}
