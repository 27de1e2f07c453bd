/*
 * Holds the activity browser's current filter values and passes them to the repository when a page
 * is requested.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model

import androidx.annotation.IntRange

import velrato.android.common.domain.model.difficulty.Difficulty

import javax.inject.Inject

class ActivityBrowserModel @Inject constructor() {

    var muscleGroup: String? = null
    var searchText: String? = null
    var equipmentKey: String = "all_equipment"
    var difficulties: List<Difficulty> = listOf()
    var includePro: Boolean = false
    @Inject lateinit var repository: ActivityBrowserItemRepository

    suspend fun loadItems(@IntRange(from = 1) page: Int): List<ActivityBrowserItem> {
        // Wrapped in a one-element set, so the browser filters by a single equipment key at a
        // time, starting from the default one.
        val equipmentKeys = setOf(equipmentKey)

        return repository.getItems(muscleGroup,
                searchText,
                equipmentKeys,
                difficulties,
                includePro,
                page)
    }
}
