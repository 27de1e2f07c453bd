/*
 * Returns up to MAX_ITEMS randomly chosen activity definitions from the local database, with
 * classes excluded, as list items. getActivities runs the query, shuffles the row indices, maps
 * the first MAX_ITEMS of them through the injected mapper, and closes the cursor before it
 * returns.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.model

import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import javax.inject.Inject

class ActivitiesExploreItemInteractor @Inject constructor() {

    companion object {
        private const val MAX_ITEMS = 20
    }

    @Inject
    lateinit var mapper: ActivityBrowserItemMapper

    suspend fun getActivities(): List<ActivityListItem> {
        val cursor = ActivityQueryBuilder(ActivityQueryBuilder.ResultType.ACTIVITY_DEFINITION).apply {
            equipmentKeys = setOf("all_equipment")
            excludeClasses = true
        }.buildQuery().run { RawDatabaseOperation(this).execute() }

        return mutableListOf<ActivityListItem>().apply {
            val itemCount = cursor.count
            // With an empty result the shuffle is skipped, and an empty list is returned after the
            // cursor is closed.
            if (itemCount > 0) {
                // Pick a random selection of the available rows
                (0 until itemCount).shuffled().take(MAX_ITEMS).forEach { index ->
                    try {
                        cursor.moveToPosition(index)
                        // A row that fails to map is logged and skipped, so the result can be
                        // shorter than the pick. For example, 50 rows with one failing pick give
                        // 19 items.
                        add(mapper.fromCursor(cursor))
                    } catch (exception: Exception) {
                        Logger.recordThrowable(exception)
                    }
                }
            }

            // Runs once after every pick has been tried.
            cursor.close()
        }
    }
}
