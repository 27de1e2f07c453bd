/*
 * Applies bulk actions to the selected entries of a diary day list and saves the results to the
 * stored activities. The injected selector holds the selection state. Each bulk method reads that
 * selection, clears it, and then works through the repositories, the data mapper or the move
 * interactor. markAsDone and markAsUndone set an item's flag at once and return an Rx Single that
 * saves the change, and mapSelection runs one such action over the filtered selection. The items
 * field must hold the current list before plan footers can be found.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.ioToMain
import velrato.android.common.extensions.zipSingles
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planfooter.PlanFooterItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planheader.PlanHeaderItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import rx.Single
import java.util.ArrayList
import javax.inject.Inject

/**
 * The [ActivityDiaryDaySelectInteractor] is responsible for making changes to/ calculating the
 * selection.
 */

class ActivityDiaryDaySelectInteractor @Inject constructor() {

    /**
     * Injected lateinit fields throw if read before injection; the two activity info fields are
     * also read directly by the closure classes in this package.
     */
    @Inject
    lateinit var activityInfoInteractor: ActivityInfoInteractor

    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Owns the selection state that the bulk methods below read and then clear.
     */
    @Inject
    lateinit var selector: ActivityDiaryDaySelector

    @Inject
    lateinit var copyActivitiesInteractor: CopyActivitiesInteractor

    @Inject
    lateinit var moveActivitiesInteractor: MoveActivitiesInteractor

    /**
     * Starts empty, so findPlanFooter returns null until the caller assigns the list currently
     * shown.
     */
    var items: List<ListItem> = ArrayList()

    fun getSelectedIds(): kotlin.collections.List<Long> {
        return selector.getSelectedDiaryDayItems().map {
            it.activityId
        }
    }

    /**
     * The !! throws if no activity exists for the item's local id, so nothing is marked.
     */
    internal suspend fun markDeleted(activityDiaryDayItem: ActivityDiaryDayItem) {
        val activity = activityRepository.findByLocalIdAsync(activityDiaryDayItem.activityId)
        activityDataMapper.markAsDeletedAsync(activity!!)
    }

    fun isSelectionEmpty(): Boolean {
        return selector.isEmpty()
    }

    fun markAsDone(item: ActivityDiaryDayItem): Single<ActivityDiaryDayItem> {
        // The flag changes before the Single is subscribed, so the item shows as done even if
        // saving later fails.
        item.isDone = true
        return activityInfoRepository.findByActivityLocalId(item.activityId)
                .flatMap { activityInfo ->
                    val activity = activityInfo!!.activity!!
                    activity.markDone()
                    activityDataMapper.updateActivity(activity)
                }
                .map{item}
    }

    /**
     * The flag is cleared straight away, as in markAsDone. Undoing clears the done state and
     * saves the activity, and results are delivered on the main thread.
     */
    fun markAsUndone(item: ActivityDiaryDayItem): Single<ActivityDiaryDayItem> {
        item.isDone = false
        return activityRepository.findByLocalId(item.activityId)
                .flatMap { activity ->
                    activity.markNotDone()
                    activityDataMapper.updateActivity(activity)
                }
                .map { item }
                .ioToMain()
    }

    fun mapSelection(filter: (ActivityDiaryDayItem) -> Boolean, action: (ActivityDiaryDayItem) -> Single<ActivityDiaryDayItem>): Single<List<ActivityDiaryDayItem>> {
        val selectedItems = selector.getSelectedDiaryDayItems()
        // Cleared before any action runs, so the selection is empty even if an action later fails.
        selector.clearSelection()

        val actionItems = ArrayList<ActivityDiaryDayItem>()
        for(item in selectedItems) {
            if(filter(item)) {
                actionItems.add(item)
            }
        }
        // Example: three selected items, two not done, with the not-done filter produce two
        // Singles, which zipSingles joins into one list result.
        val actions = actionItems.map(action)

        return zipSingles(actions)
    }

    suspend fun moveSelectionToDay(newDate: Timestamp, fromPlanHash: Long?, fromPlanIndex: Long?): List<ListItem> {
        // Takes every selected list item, not only diary day items, so headers and linked groups
        // are handled below.
        val selectedItems = selector.selectedItems
        selector.clearSelection()

        val activityIds = ArrayList<Long>()
        val movedItems = ArrayList<ListItem>()
        for(listItem in selectedItems) {
            if(listItem is PlanHeaderItem) {
                movedItems.add(listItem)
                // A header pulls its footer from items as well, so both move together in the
                // returned list.
                val planFooterItem = findPlanFooter(listItem)
                if(planFooterItem != null) {
                    movedItems.add(planFooterItem)
                }
            }

            if(listItem is ActivityDiaryDayItem) {
                movedItems.add(listItem)
                activityIds.add(listItem.activityId)
            }

            if(listItem is LinkedActivitiesDiaryDayListItem) {
                movedItems.add(listItem)
                // A linked group moves as one list item but gives the id of each activity inside
                // it.
                for(item in listItem.items) {
                    activityIds.add(item.activityId)
                }
            }
        }
        // The plan-instance move needs both hash and index; if either is null, a plain date move
        // with null runs.
        if(fromPlanHash != null && fromPlanIndex != null) {
            moveActivitiesInteractor.movePlanInstanceActivitiesToDate(activityIds, newDate, fromPlanHash, fromPlanIndex)
        } else {
            moveActivitiesInteractor.moveActivitiesToDate(activityIds, newDate, null)
        }

        // If only plan headers were selected, no ids exist and an empty list comes back, even
        // though headers were gathered.
        if(activityIds.size <= 0) {
            return ArrayList()
        }

        return movedItems
    }

    /**
     * Finds the [PlanFooterItem] connected to this [PlanHeaderItem]: the first footer that follows
     * the header in the list (a plan's items sit between its header and its footer).
     */
    fun findPlanFooter(planHeaderItem: PlanHeaderItem): ListItem? {
        // If the header is not found in items, there is no footer to return.
        val headerIndex = items.indexOf(planHeaderItem)
        if (headerIndex < 0) {
            return null
        }
        // Example: items [header, a, b, footer] gives headerIndex 0, drop(1) leaves [a, b,
        // footer], and the footer is returned.
        return items.drop(headerIndex + 1).firstOrNull { it is PlanFooterItem }
    }
}
