/*
 * Builds the workout header row, a tab pager with a details tab and a muscles tab. Binding sets up
 * a new TabPagerAdapter on the activity's fragment manager and creates both fragments, giving them
 * the header data through properties. The tab wiring is handed to a runnable posted on the item
 * view. The holder remembers the bound item, so rebinding an equal item leaves the existing tabs
 * in place.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DeferredActionRunnable
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.tab.Tab
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutDetailHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_workout_detail_header_touch)
        return WorkoutDetailHeaderItemViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, listItem: ListItem) {
        val headerTouchHolder = holder as WorkoutDetailHeaderItemViewHolder
        val workoutDetailHeaderItem = listItem as WorkoutDetailHeaderItem

        // This check uses equals, so a new but equal header item also skips rebuilding. A fresh
        // holder has headerItem null, so its first bind always builds the tabs.
        if (headerTouchHolder.headerItem != workoutDetailHeaderItem) {
            val fragmentManager: FragmentManager = headerTouchHolder.activity.supportFragmentManager
            headerTouchHolder.tabAdapter = TabPagerAdapter(fragmentManager)

            val tabs = ArrayList<Tab>()

            // Both fragments receive their data before they are attached, since their
            // onViewCreated reads these properties.
            val detailsFragment = WorkoutDetailHeaderDetailFragment().apply {
                item = workoutDetailHeaderItem
                builder = WorkoutDetailHeaderItemViewHolder.DetailHeaderBuilder()
            }
            val musclesFragment = WorkoutDetailHeaderMuscleFragment().apply {
                muscleGroupItems = workoutDetailHeaderItem.muscleGroupItems
            }
            // Tab order follows insertion: details first, muscles second.
            tabs.add(Tab(headerTouchHolder.resourceRetriever.getString(R.string.details), detailsFragment))
            tabs.add(Tab(headerTouchHolder.resourceRetriever.getString(R.string.muscles), musclesFragment))

            headerTouchHolder.tabAdapter.addTabs(tabs)

            // Attaches the tabs to the row's pager and tab layout from the item view's message queue
            headerTouchHolder.itemView.post(DeferredActionRunnable(headerTouchHolder))

            // This is recorded only after the tabs are queued, so an item whose setup was never
            // started is never marked as bound.
            headerTouchHolder.headerItem = workoutDetailHeaderItem
        }
    }
}
