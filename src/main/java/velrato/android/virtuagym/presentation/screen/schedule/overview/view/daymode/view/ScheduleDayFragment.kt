/*
 * Shows one page of the day pager, holding the events of a single day. newInstance stores the day
 * in the arguments and the listener in a field. onCreate injects the presenter, onViewCreated
 * builds the list and attaches the fragment as the presenter's view, and each onResume asks the
 * presenter to reload. The presenter calls back through fetchEventDayResults, which passes the
 * request on to the listener, and through the show methods, which switch between the list, the
 * loader and the no-content view. Because onViewCreated runs before onResume, the presenter's view
 * is set before loading starts.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.dp
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleEventAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleEventItemViewHolder
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleWeekEndItemDeletegateAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter.ScheduleDayPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_schedule_day_pager_day_page.*

class ScheduleDayFragment : Fragment(), ScheduleDayPresenter.View {

    companion object {
        private const val EXTRA_TIMESTAMP = "extra_timestamp"
        fun newInstance(day: Timestamp, listener: Listener): ScheduleDayFragment {
            val bundle = Bundle()
            // The Timestamp goes in as a Serializable, and getDay reads it back under the same
            // key.
            bundle.putSerializable(EXTRA_TIMESTAMP, day)
            val scheduleDayPageFragment = ScheduleDayFragment()
            scheduleDayPageFragment.arguments = bundle
            // The listener is held only as a field, not in the arguments bundle; a fragment
            // recreated by the system without newInstance gets it from ScheduleActivity.
            scheduleDayPageFragment.listener = listener
            return scheduleDayPageFragment
        }
    }

    // Filled by the injection call in onCreate, so it must not be used before then.
    @Inject
    lateinit var presenter: ScheduleDayPresenter

    lateinit var listener: Listener
    lateinit var adapter: ScheduleEventAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the presenter exists before onViewCreated assigns its view and
        // onResume loads.
        Injector.getFragmentComponent(this).injectScheduleDayFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_schedule_day_pager_day_page, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the page refreshes its events.
        presenter.loadItems()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ScheduleEventAdapter(
            object : ScheduleEventItemViewHolder.EventItemListener {
                override fun onEventItemClicked(item: ScheduleEventItem) {
                    // Event taps go straight to the listener set in newInstance.
                    listener.onEventItemClicked(item)
                }
            },
            object : ScheduleWeekEndItemDeletegateAdapter.ViewHolder.WeekEndItemListener {
                // Taps on weekend items do nothing on this page.
                override fun onClick() {
                }
            }
        )
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Must come before the first loadItems, which reads presenter.view; in the lifecycle,
        // onResume follows this call.
        presenter.view = this
    }

    // Loading hides both the list and the no-content view, leaving only the loader visible.
    override fun showLoading() {
        no_content_view.hide()
        list.hide()
        loader.show()
    }

    override fun showEmptyState() {
        showNoContentState(R.drawable.ic_calendar_two_tone, R.string.schedule_no_results_for_day_empty_state)
    }

    override fun showNoNetwork() {
        showNoContentState(R.drawable.ic_no_network_empty_state, R.string.error_no_network_connection)
    }

    override fun showFilteredEmptyState() {
        showNoContentState(R.drawable.ic_calendar_two_tone, R.string.schedule_no_filtered_results_for_day_empty_state)
    }

    fun showNoContentState(@DrawableRes iconRes: Int, @StringRes messageRes: Int) {
        // Synthetic view lookups return null once the fragment's view is gone, so a late call from
        // the presenter's coroutine does nothing here instead of throwing.
        if (list != null) {
            list.hide()
            loader.hide()
            // Passing no button text also hides the no-content button.
            no_content_view.setContentWithAction(iconRes, no_content_view.context.getString(messageRes), null) {}
            // All three no-content states fix the icon at 48 by 48, converted by the dp extension
            // for this context.
            val iconSize = 48.dp(no_content_view.context)
            no_content_view.setImageSize(iconSize, iconSize)
            no_content_view.visibility = android.view.View.VISIBLE
        }
    }

    override fun showItems(items: List<ListItem>) {
        no_content_view.hide()
        list.show()
        loader.hide()
        // Shows the list and hands the items to the adapter built in onViewCreated.
        adapter.setItems(items.toList())
    }

    // Reads the day stored by newInstance; without those arguments, the cast of null throws.
    override fun getDay(): Timestamp = arguments?.getSerializable(EXTRA_TIMESTAMP) as Timestamp

    override suspend fun fetchEventDayResults(timestamp: Timestamp): ScheduleDayPresenter.EventDayResults {
        // The page does no loading itself: the listener supplies the results, and the presenter
        // decides what to show.
        return listener.loadEventDayResults(timestamp)
    }

    // Implemented by the pager's host, and ScheduleDayAdapter passes one instance to every page.
    interface Listener {
        suspend fun loadEventDayResults(timestamp: Timestamp): ScheduleDayPresenter.EventDayResults
        fun onEventItemClicked(item: ScheduleEventItem)
    }
}
