package velrato.android.ui.activity.presentation.widget.activity.listitem

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.common.extensions.zipSingles
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import javax.inject.Inject
import rx.Single

/**
 * Provides functionality to update an activity's order through a list of [ListItem]s containing
 * [LinkableActivityListItem]s. For [LinkedActivitiesListItem]s to be eligible for the updated order
 * in regular linear list fashion, these are extracted into [LinkableActivityListItem]s.
 */
class ActivityListItemOrderInteractor @Inject constructor() {

    @Inject open lateinit var activityRepository: ActivityRepository
    @Inject open lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Flattens linked items into their children and numbers them 1..n by list position. For
     * example, [A, Linked(B, C), D] gives A=1, B=2, C=3, D=4. Other ListItem types are skipped and
     * use up no number.
     */
    fun updateItemOrder(
        items: List<ListItem>
    ): Single<*> {

        val newItems = ArrayList<LinkableActivityListItem>()

        items.forEach {
            when (it) {
                is LinkableActivityListItem -> newItems.add(it)
                is LinkedActivitiesListItem<*> -> newItems.addAll(it.items)
            }
        }

        val singles = mutableListOf<Single<*>>()

        newItems.forEachIndexed { i, it ->

            singles.add(
                activityRepository.findByLocalId(it.getDuration())
                    .flatMap { activity ->
                        activity.order = i + 1
                        activityDataMapper.updateActivity(activity)
                    }
            )
        }

        return singles.zipSingles()
    }

    /**
     * Numbers the given activities 1..n by their position in the list (e.g. the ones that remain
     * after others were removed) and saves each.
     */
    fun updateOrder(activities: List<Activity>): Single<*> {
        val singles = mutableListOf<Single<*>>()
        activities.forEachIndexed { i, activity ->
            activity.order = i + 1
            singles.add(activityDataMapper.updateActivity(activity))
        }
        return singles.zipSingles()
    }
}
