package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem
import javax.inject.Inject

/**
 * This class contains the model-level business logic in handling days for the workout editor.
 */
class WorkoutEditorDaysInteractor @Inject constructor() {

    /**
     * Day cards
     */
    val dayListItems: MutableList<ListItem> = mutableListOf()

    /**
     * List of activities for all days
     */
    var activitiesByDay: LinkedHashMap<Int, List<Activity>> = linkedMapOf()

    /**
     * List of list items containing all list items for each day.
     */
    var listItemsByDay: LinkedHashMap<Int, List<ListItem>> = linkedMapOf()

    /**
     * Index of the currently selected [WorkoutEditorDayListItem]
     */
    var selectedIndex: Int = 0

    /**
     * Returns the index of the last [WorkoutEditorDayListItem].
     */
    fun lastDayIndex(): Int {
        // Returns -1 when there are no day cards; the add-day item after them is not a day.
        return dayListItems.indexOfLast { it is WorkoutEditorDayListItem }
    }

    /**
     * Returns the index of the second to last [WorkoutEditorDayListItem].
     */
    fun penultimateDayIndex(): Int {
        // Returns -1 with one day card and -2 with none, so callers must range-check.
        return dayListItems.size - 2
    }

    /**
     * Returns the list of activities for the selected day.
     * Calls [selectedDayId]
     */
    fun activitiesForSelectedDay(): List<Activity> {
        // Throws if selectedIndex is out of range or the item there is not a day card.
        val selectedDayId = selectedDayId()
        val activitiesForDay = activitiesByDay[selectedDayId]
        // A day with no stored activities yields an empty list instead of null.
        return activitiesForDay ?: mutableListOf()
    }

    /**
     * Gets the list item of the selected day.
     */
    fun listItemsForSelectedDay(): List<ListItem> {
        val listItems = listItemsByDay[selectedDayId()]
        return listItems ?: mutableListOf()
    }

    /**
     * Returns the ID of the selected day.
     */
    fun selectedDayId(): Int {
        // The cast assumes every entry at selectedIndex is a day card; other list item types throw
        // here.
        val selectedDayItem = dayListItems[selectedIndex] as WorkoutEditorDayListItem
        return selectedDayItem.dayId
    }

    /**
     * Selects a [WorkoutEditorDayListItem] given an index.
     */
    fun selectDay(selectedDayIndex: Int) {
        // The index is stored against the full list, but the loop below counts only day cards, so
        // both agree only when dayListItems holds nothing but day cards.
        this.selectedIndex = selectedDayIndex
        val dayListItems = dayListItems.filterIsInstance<WorkoutEditorDayListItem>()
        dayListItems.forEachIndexed { index, listItem ->
            listItem.selected = index == selectedDayIndex
        }
    }

    /**
     * Small helper to find the [Activity] that belong to a collection of [WorkoutEditorActivityItem].
     */
    fun findActivitiesOfItems(listItems: List<WorkoutEditorActivityItem>): List<Activity> {
        // Collects only activities of the selected day; items from another day are silently
        // dropped.
        val activities = mutableListOf<Activity>()
        val localIds = mutableListOf<Long>()
        listItems.forEach {
            localIds.add(it.activityLocalId)
        }
        // Output follows the day's activity order, not the order of listItems.
        activitiesForSelectedDay().forEach {
            if (localIds.contains(it.localId)) {
                activities.add(it)
            }
        }

        return activities
    }

    /**
     * Stores the given list items per day and re-indexes the given day activities
     * by the plan day index of the first activity of each day.
     */
    fun updateDays(listItemsByDay: LinkedHashMap<Int, List<ListItem>>, daysWithActivities: List<List<Activity>>) {
        // Clearing first drops days that no longer have activities.
        activitiesByDay.clear()

        daysWithActivities.forEach {
            // An empty inner list throws here, and a null plan day index throws on the next line.
            val dayIndex = it[0].planDayIndex

            // Two lists sharing a plan day index leave only the later one.
            activitiesByDay.put(dayIndex!!, it)
        }

        // The map is stored by reference, not copied.
        this.listItemsByDay = listItemsByDay
    }
}
