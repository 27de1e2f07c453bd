/*
 * Binds the workout header row, putting difficulty, a duration label and calories into
 * LabeledImageViews and building a ViewPager with details and muscles tabs from two fragments.
 * Each holder remembers the last item it built tabs for. Rebinding an equal item leaves the pager
 * and fragments untouched, while any other item replaces the TabPagerAdapter, which is built on
 * the injected activity's supportFragmentManager.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.tab.Tab
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.labeledimage.LabeledImageView
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WorkoutDetailHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_workout_detail_header))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).also { viewHolder ->
            (item as WorkoutDetailHeaderItem).also { headerItem ->

                val level = headerItem.difficulty
                viewHolder.itemView.findViewById<LabeledImageView>(R.id.level).setValue(level.titleResId)

                val planDefinition = headerItem.planDefinition
                // The label is chosen in priority order. A repeat above 1 shows the week plural
                // with that count. Otherwise more than one day name shows the day plural with the
                // day count. Otherwise the plan duration in seconds is rounded and shown in
                // minutes. For example, repeat 4 gives the weeks text for 4 even with 3 days, and
                // repeat 1 with 3 days gives the days text for 3.
                val durationValue = if (planDefinition.repeat > 1) {
                    viewHolder.itemView.resources.getQuantityString(R.plurals.workoutdetails_repeat_weeks, planDefinition.repeat, planDefinition.repeat)
                } else if (planDefinition.dayNames.size > 1) {
                    viewHolder.itemView.resources.getQuantityString(R.plurals.day_plural, headerItem.planDefinition.dayNames.size, headerItem.planDefinition.dayNames.size)
                } else {
                    val duration = Duration(headerItem.planDuration, TimeUnit.SECONDS)
                    duration.setRoundedMinutes(15, 5)
                    viewHolder.itemView.resources.getString(R.string.duration_minute_shortest, duration.totalMinutes)
                }
                viewHolder.itemView.findViewById<LabeledImageView>(R.id.duration).setValue(durationValue)

                // Rebuild the tab adapter whenever a different item is bound
                if (viewHolder.currentItem != headerItem) {
                    viewHolder.tabAdapter = TabPagerAdapter(viewHolder.activity.supportFragmentManager)

                    val tabs = ArrayList<Tab>()

                    // Each fragment gets its data through a property before it is added, since
                    // both read it only when their views are created.
                    val detailFragment = WorkoutDetailHeaderDetailFragment().apply { this.item = headerItem }
                    val muscleFragment = WorkoutDetailHeaderMuscleFragment().apply { this.muscleGroups = headerItem.muscleGroupItems }

                    tabs += Tab(viewHolder.itemView.resources.getString(R.string.details), detailFragment)
                    tabs += Tab(viewHolder.itemView.resources.getString(R.string.muscles), muscleFragment)

                    viewHolder.tabAdapter.addTabs(tabs)
                    // The pager adapter and the TabLayout are wired in a posted runnable, so that
                    // happens only after this bind returns. currentItem is updated at once, so a
                    // second bind of the same item before the runnable runs builds no extra
                    // adapter.
                    viewHolder.itemView.post {
                        val viewPager = viewHolder.itemView.findViewById<ViewPager>(R.id.view_pager)
                        viewPager.adapter = viewHolder.tabAdapter
                        viewHolder.itemView.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
                    }

                    viewHolder.currentItem = headerItem
                }

                // This uses the same day-count test as the duration label but ignores repeat. A
                // repeated multi-day plan therefore shows weeks and also hides calories.
                if (headerItem.planDefinition.dayNames.size > 1) {
                    viewHolder.itemView.findViewById<LabeledImageView>(R.id.calories).hide()
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.workout_information_holder).weightSum = 2f
                } else {
                    // The else branch shows the calories view again and restores the weight sum of
                    // 3, as a recycled holder may have been hidden earlier.
                    viewHolder.itemView.findViewById<LabeledImageView>(R.id.calories).visibility = View.VISIBLE
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.workout_information_holder).weightSum = 3f
                    viewHolder.itemView.findViewById<LabeledImageView>(R.id.calories).setValue(headerItem.calories.toString())
                }
            }
        }
    }

    class ViewHolder(header: View) : RecyclerView.ViewHolder(header) {

        companion object {
            private const val DEFAULT_FLAGS = 0
        }

        @Inject
        lateinit var primaryColor: PrimaryColor

        lateinit var tabAdapter: TabPagerAdapter
        /**
         * Null until the first bind, so the first bind of every holder always builds the tab
         * adapter. That bind also assigns tabAdapter before anything reads it.
         */
        var currentItem: WorkoutDetailHeaderItem? = null

        /**
         * Supplies the supportFragmentManager for every TabPagerAdapter this holder creates.
         */
        @Inject
        lateinit var activity: AppCompatActivity

        init {
            Injector.getViewComponent(header).injectWorkoutDetailHeaderItemViewHolder(this)
        }
    }
}
