package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem

/**
 * Throws on an empty list because of first().
 */
fun isMostRecentAddedVideoWorkout(items: List<ListItem>, mostRecentItem: DiaryVideoWorkoutItem): Boolean {
    // Highest video activity local id among the items; items that are no video workout count as 0.
    var lastAddedId = items.first().let { (it as? DiaryVideoWorkoutItem)?.videoActivityLocalId ?: 0L }
    // Example: local ids 3, a non-video item, and 7 give 7.
    items.drop(1).forEach {
        val videoActivityLocalId = (it as? DiaryVideoWorkoutItem)?.videoActivityLocalId ?: 0L
        if (lastAddedId < videoActivityLocalId) {
            lastAddedId = videoActivityLocalId
        }
    }
    // Ties count as most recent.
    return lastAddedId == mostRecentItem.videoActivityLocalId
}
