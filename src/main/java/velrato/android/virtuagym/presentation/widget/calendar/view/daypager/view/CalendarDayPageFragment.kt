/*
 * Shows one calendar day's diary entries in a RecyclerView, or an empty-state view with a message
 * and an action when the day has none. Collaborators are injected in onCreate. onViewCreated then
 * builds the adapter, registers the fragment as the presenter's view and starts the first load on
 * the presenter's scope. The presenter drives the screen back through the View callbacks. Choices
 * made in the bottom sheets and dialogs are written onto the presenter (selectedItem,
 * selectedDeleteTrainingOption, deleteTrainingOptions), and its delete and move actions read them
 * later. Events that leave the page go to the optional Listener.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dialogclick.DialogClickAction
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.extensions.showBottomSheet
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.CalendarWidgetVerticalSpaceItemDecoration
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.CalendarDayPagePagePresenter
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.deleteAllActivitiesFromItem
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.deletePlanFromAllDays
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.loadItems
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.onDatePickerDateSelected
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.onMarkAsDoneClicked
import kotlinx.coroutines.launch
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_calendar_day_pager_day_page.*

/**
 * Fragment that shows the content of a single day page.
 */
class CalendarDayPageFragment : Fragment(), CalendarDayPagePagePresenter.View {

    // Created in onViewCreated, so any presenter callback that touches the list before then throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: DiaryAdapter

    // One sheet instance serves the whole fragment lifetime; showOptionsMenu overwrites its item,
    // actions and listener before every show.
    private val actionsBottomSheet = CalendarActionsBottomSheetFragment()

    // These injected fields are filled in onCreate and must not be read before it runs.
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var presenter: CalendarDayPagePagePresenter
    @Inject lateinit var userDetails: UserDetails

    // A plain property set by newInstance and not kept in the arguments; while it is null,
    // confirmations and empty-state taps are silently dropped.
    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which uses the injected presenter straight away.
        Injector.getFragmentComponent(this).injectCalendarDayPageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_calendar_day_pager_day_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The closure gets this fragment and is handed to DiaryAdapter as its listener.
        val listener = CalendarDayPageFragmentInitListClosure(this)
        adapter = DiaryAdapter(listener)

        list.layoutManager = LinearLayoutManager(context)
        list.addItemDecoration(CalendarWidgetVerticalSpaceItemDecoration(context!!))
        list.adapter = adapter

        // The view has to be attached before loadItems runs, because the presenter answers through
        // presenter.view.
        presenter.view = this
        presenter.scope.launch { presenter.loadItems(null) }
    }

    private fun loadListItems(listItems: List<ListItem>) {
        // The items and their change notice are posted together, so they reach the adapter after
        // the current layout pass, and a layout or scroll before the post still sees the items
        // that the adapter last reported.
        list.post {
            adapter.items = listItems
            adapter.notifyDataSetChanged()
        }
    }

    // Read from the arguments on every access; if the arguments or the key are missing, casting
    // null to Timestamp throws, so pages have to come from newInstance.
    override val timestamp: Timestamp
        get() = arguments?.getSerializable(EXTRA_TIMESTAMP) as Timestamp

    override fun hideProgress() {
        list.hide()
    }

    override fun showProgress() {
        list.show()
    }

    // Coaching users get one fixed sentence per tense that includes the client name. Other users
    // get a random pick from 4 sentences for today, 5 for the past or 5 for the future. Today is
    // checked first, then any day before now counts as past, and everything else is future.
    override fun showDay(day: Timestamp) {
        val icon = R.drawable.ic_calendar_two_tone
        val text: String = if (userDetails.hasCoachingFeatures()) {

            // A null or blank stored name falls back to the generic your_client string.
            val clientName: String = VelratoAppBase.prefs.getString("selected_coach_client.name").takeIf {
                !it.isNullOrBlank()
            } ?: resources.getString(R.string.your_client)

            when {
                day.isToday -> resources.getString(R.string.calender_widget_no_data_today_1_coach, clientName)
                day.isBefore(Timestamp.now()) -> resources.getString(R.string.calender_widget_no_data_past_1_coach, clientName)
                else -> resources.getString(R.string.calender_widget_no_data_future_1_coach, clientName)
            }
        } else {
            val texts = when {
                day.isToday -> listOf(
                        R.string.calender_widget_no_data_today_1,
                        R.string.calender_widget_no_data_today_2,
                        R.string.calender_widget_no_data_today_3,
                        R.string.calender_widget_no_data_today_4
                )
                day.isBefore(Timestamp.now()) -> listOf(
                        R.string.calender_widget_no_data_past_1,
                        R.string.calender_widget_no_data_past_2,
                        R.string.calender_widget_no_data_past_3,
                        R.string.calender_widget_no_data_past_4,
                        R.string.calender_widget_no_data_past_5
                )

                else -> listOf(
                        R.string.calender_widget_no_data_future_1,
                        R.string.calender_widget_no_data_future_2,
                        R.string.calender_widget_no_data_future_3,
                        R.string.calender_widget_no_data_future_4,
                        R.string.calender_widget_no_data_future_5
                )
            }

            // random() draws from Kotlin's default Random, so each call can show a different
            // sentence from the same list.
            resources.getString(texts.random())
        }

        // Only days strictly after the start of today get the today/future action label; every
        // other day gets the past label.
        val action = if (day.isAfter(Timestamp.now().startOfDay())) {
            resources.getString(R.string.calender_widget_no_data_today_future_action)
        } else {
            resources.getString(R.string.calender_widget_no_data_past_action)
        }
        // presenter.view is this fragment (set in onViewCreated), so a tap ends up in
        // listener.onNoContentAction.
        no_content_view.setContentWithAction(icon, text, action) {
            presenter.view.notifyDataChanged()
        }
        // 48 dp is converted to pixels for the current display and used for both sides, keeping
        // the icon square.
        val iconDimension = 48.dpToPx(context!!)
        no_content_view.setImageSize(iconDimension, iconDimension)
        no_content_view.requestLayout()
        no_content_view.visibility = View.VISIBLE
    }

    override fun notifyDataChanged() {
        listener?.onNoContentAction()
    }

    // Goes through loadListItems, so the new items land one posted frame later, not synchronously.
    override fun showListItems(listItems: List<ListItem>) {
        loadListItems(listItems)
    }

    /**
     * Hide a specific position.
     */
    override fun hideItem(adapterPosition: Int) {
        // The row's view is looked up before the removal, while the old position still maps to it;
        // null means the row is not laid out.
        val layoutManager = (list.layoutManager as LinearLayoutManager)
        val view = layoutManager.findViewByPosition(adapterPosition)
        adapter.apply {
            // A copy of the list loses the entry and is assigned back; a position outside 0 until
            // size throws IndexOutOfBoundsException.
            items = items.toMutableList().apply { removeAt(adapterPosition) }
            notifyItemRemoved(adapterPosition)
        }
        // The height animation runs only when the removed row was on screen; otherwise the adapter
        // change alone updates the list.
        if (view != null) {
            val startHeight = list.measuredHeight
            val animationInterpolator: Interpolator = AccelerateInterpolator(2f)

            // Pinning the height to the current measured value gives the animation a fixed start
            // height instead of a wrap-content size that would snap at once.
            list.layoutParams.height = startHeight
            list.requestLayout()
            val listHeightAfterRemovalAnimation = CalendarDayPageFragmentCalculateListHeightAfterRemovalAnimationClosure(this, startHeight, view)

            listHeightAfterRemovalAnimation.duration = 500
            // AccelerateInterpolator(2f) maps progress t to t^4, so the change starts slowly and
            // speeds up toward the end of the 500 ms.
            listHeightAfterRemovalAnimation.interpolator = animationInterpolator
            list.startAnimation(listHeightAfterRemovalAnimation)
        }
    }

    /**
     * Move one position to another.
     */
    override fun showItem(listItem: ListItem, fromPosition: Int, toPosition: Int) {
        // The item is removed at fromPosition first, then inserted at toPosition in the shortened
        // list, or appended when toPosition is past its end. Example: with 5 items, moving 1 to 4
        // leaves size 4, 4 < 4 is false, so the item is appended at index 4.
        adapter.apply {
            items = items.toMutableList().apply {
                removeAt(fromPosition)
                if (toPosition < size) {
                    add(toPosition, listItem)
                } else {
                    add(listItem)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
            // The moved row is rebound as well, because listItem may carry new content, not just a
            // new position.
            notifyItemChanged(toPosition)
        }
    }

    // The OK action depends on selectedDeleteTrainingOption, which the options sheet or the list
    // dialog must set first. Branches that cast selectedItem to DiaryWorkoutItem throw
    // ClassCastException for any other item type. Any option not listed falls through to
    // deleteAllActivitiesFromItem.
    override fun showDeleteCount(actionLabelId: Int) {
        dialogFactory.getPromptDialogWithTitle(null, actionLabelId, R.string.dialog_button_ok).apply {
            setListener(object : OkCancelDialog.Listener {
                override fun onOkClicked(dialog: Dialog?) {
                    when (presenter.selectedDeleteTrainingOption) {
                        DeleteTrainingOption.DELETE_THIS_DAY_AND_FUTURE_DAYS -> {
                            val workoutForDeletion = presenter.selectedItem as DiaryWorkoutItem
                            presenter.deletePlanFromDayAndFuture(workoutForDeletion.timestamp.startOfDay())
                        }
                        DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS ->
                            presenter.deletePlanFromDayAndFuture(Timestamp.now().startOfDay())

                        DeleteTrainingOption.DELETE_ALL_DAYS -> {
                            val workoutForDeletion = presenter.selectedItem as DiaryWorkoutItem
                            presenter.scope.launch { presenter.deletePlanFromAllDays(workoutForDeletion) }
                        }
                        else -> presenter.scope.launch { presenter.deleteAllActivitiesFromItem() }
                    }
                    // launch returns at once, so this event is sent before the launched deletion
                    // finishes.
                    presenter.sendAnalyticsEvent(AnalyticsEvent.ACTION_ACTIVITY_DELETE)
                    dialog?.dismiss()
                }

                override fun onCancelClicked(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
            show()
        }
    }

    /**
     * Shows a [MonthCalendarBottomSheetFragment] so the user can pick the day
     * to move or duplicate the selected item to.
     */
    override fun showActionOption(action: CalendarActionsOptionItem) {
        // Nothing is shown while the fragment has no context. The picker opens on this page's day,
        // and the lambda's timestamp parameter shadows the property and carries the chosen date.
        context?.let {
            val picker = MonthCalendarBottomSheetFragment.newInstanceAsDatePicker(timestamp) { timestamp ->
                presenter.scope.launch { presenter.onDatePickerDateSelected(action, timestamp) }
            }
            picker.showBottomSheet(root)
        }
    }

    override fun showOptionsMenu(actions: List<CalendarActionsOptionItem>, item: ListItem) {
        actionsBottomSheet.apply {
            this.item = item
            this.actions = actions
            listener = object : CalendarActionsBottomSheetFragment.Listener {
                override fun onOptionSelected(actionOption: CalendarActionsOptionItem, item: ListItem) {
                    // The item is stored before the branch, because every later step, including
                    // the delete confirmation, reads presenter.selectedItem.
                    presenter.selectedItem = item
                    when (actionOption) {
                        CalendarActionsOptionItem.MARK_AS_DONE ->
                            presenter.scope.launch { presenter.onMarkAsDoneClicked() }
                        CalendarActionsOptionItem.DELETE -> {
                            with(presenter) {
                                val selectedItem = selectedItem
                                // A multi-day plan gets three options in a fixed order, and their
                                // titles are built in the same order, so list index i maps to
                                // option i. Example: a workout dated tomorrow with planTotalDays 3
                                // gives [DELETE_THIS_DAY, DELETE_THIS_DAY_AND_FUTURE_DAYS,
                                // DELETE_ALL_DAYS].
                                if (selectedItem is DiaryWorkoutItem && selectedItem.planTotalDays > 1) {
                                    val deleteTrainingOptionTitle = mutableListOf<Int>()
                                    // A fresh list each time keeps options from an earlier item
                                    // from piling up.
                                    deleteTrainingOptions = mutableListOf()
                                    deleteTrainingOptions.add(DeleteTrainingOption.DELETE_THIS_DAY)
                                    if ((presenter.selectedItem as DiaryWorkoutItem).timestamp.isToday) {
                                        presenter.deleteTrainingOptions.add(DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS)
                                    } else {
                                        presenter.deleteTrainingOptions.add(DeleteTrainingOption.DELETE_THIS_DAY_AND_FUTURE_DAYS)
                                    }
                                    presenter.deleteTrainingOptions.add(DeleteTrainingOption.DELETE_ALL_DAYS)
                                    deleteTrainingOptions.forEach {
                                        deleteTrainingOptionTitle.add(it.nameResId)
                                    }
                                    view.showPositions(deleteTrainingOptionTitle)
                                } else {
                                    // A single-day item or a non-workout skips the choice and goes
                                    // straight to the confirmation for deleting this day.
                                    presenter.selectedDeleteTrainingOption = DeleteTrainingOption.DELETE_THIS_DAY
                                    view.showDeleteCount(selectedDeleteTrainingOption.confirmationResId)
                                }
                            }
                        }
                        CalendarActionsOptionItem.MOVE,
                        CalendarActionsOptionItem.DUPLICATE -> presenter.view.showActionOption(actionOption)
                        else -> {}
                    }
                    // The sheet is dismissed after any option, including the ones ignored by the
                    // else branch.
                    actionsBottomSheet.dismiss()
                }
            }
        }
        actionsBottomSheet.showBottomSheet(root)
    }

    override fun showMessage(confirmationText: String) {
        listener?.onConfirmation(confirmationText)
    }

    // Each title resource is resolved in order, so the dialog rows keep the same indices as
    // presenter.deleteTrainingOptions; clicks are handled by DialogClickAction built with this
    // fragment.
    override fun showPositions(deleteTrainingOptionTitle: List<Int>) {
        val promptTitle = resources.getString(R.string.delete_workout_plan)
        val items = ArrayList<String>()
        deleteTrainingOptionTitle.forEach {
            val item = resources.getString(it)
            items.add(item)
        }
        dialogFactory.getListDialog(items, DialogClickAction(this), promptTitle).show()
    }

    // Only hides the empty-state view; the list's content is not touched.
    override fun refresh() {
        no_content_view.hide()
    }

    // Implemented by whoever creates the page, to receive confirmation texts and empty-state
    // action taps.
    interface Listener {
        fun onConfirmation(confirmationText: String)
        fun onNoContentAction()
    }

    companion object {
        const val EXTRA_TIMESTAMP = "extra_timestamp"

        /**
         * A page for the given day; the listener is kept on the instance, the day in the arguments.
         */
        fun newInstance(day: Timestamp, listener: Listener): CalendarDayPageFragment {
            val fragment = CalendarDayPageFragment()
            // The day is stored as a Serializable so the timestamp property can read it back.
            fragment.arguments = Bundle().apply { putSerializable(EXTRA_TIMESTAMP, day) }
            fragment.listener = listener
            return fragment
        }
    }

}
