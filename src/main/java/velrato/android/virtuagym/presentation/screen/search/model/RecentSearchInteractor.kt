/*
 * Maintains a club's recent-search history, capped at LIMIT entries and stored through database
 * operation objects. getClubRecentItems reads up to LIMIT rows, drops entries whose type belongs
 * to a feature the club has turned off, and deletes those types from storage as well.
 * addNewWithinLimit expects that filtered list: when the list is full it trims older rows, then
 * inserts the new entry stamped with the current time. moveToTop re-stamps an existing entry
 * instead of inserting a duplicate. All dependencies are injected fields, so injection must happen
 * before any method is called.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchRepository
import velrato.android.virtuagym.domain.db.recentsearch.operation.DeleteForClubOlderThan
import velrato.android.virtuagym.domain.db.recentsearch.operation.DeleteForClubWithType
import velrato.android.virtuagym.domain.db.recentsearch.operation.InsertRecentSearches
import velrato.android.virtuagym.domain.db.recentsearch.operation.UpdateRecentSearch
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem.ResultType

import javax.inject.Inject

class RecentSearchInteractor @Inject constructor() {

    @Inject lateinit var repository: RecentSearchRepository
    @Inject lateinit var dataMapper: RecentSearchDataMapper
    @Inject lateinit var mapper: RecentSearchMapper
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * Try to add a new item
     *
     * @return true if item was added
     */
    internal suspend fun addNewWithinLimit(list: MutableList<RecentSearchItem>, item: ExploreSearchListResultItem): Boolean {
        // Trimming runs only when the list holds exactly LIMIT items. For example, with ten items
        // the cutoff is list[8].timestamp, and it is applied to the current club's rows.
        if (list.size == LIMIT) {
            dataMapper
            // delete the items older than the second-to-last one
            val deleteLast = DeleteForClubOlderThan(userDetails.clubId, list[list.size - 2].timestamp)
            deleteLast.execute()
        }
        dataMapper
        // The new row takes its id from the result's recentSearchLocalId and its club id from
        // mapper.userDetails. It is stamped with the current time.
        val addNew = InsertRecentSearches(
            listOf(
                RecentSearchItem(
                    item.recentSearchLocalId,
                    mapper.userDetails.clubId,
                    item.itemType,
                    item.localId,
                    item.remoteId,
                    item.imageUrl,
                    item.title,
                    item.isPro,
                    Timestamp.now()
                )
            )
        )
        // execute returns a count, so the result is true only when at least one row was inserted.
        return addNew.execute() > 0
    }

    /**
     * Builds the set of result types whose club feature is disabled. That set is used both to
     * filter the list in memory and to delete matching rows.
     */
    internal suspend fun getClubRecentItems(): MutableList<RecentSearchItem> {
        val recentItems = repository.getItems(LIMIT).toMutableList()
        val applyFilter = mutableSetOf<ResultType>()

        if (!clubFeatures.isScheduleEnabled()) {
            applyFilter.add(ResultType.CLASS)
        }

        if (!clubFeatures.isVideoWorkoutsEnabled()) {
            applyFilter.add(ResultType.VIDEO_WORKOUT_CLUB)
        }

        // VOD workouts are hidden only for logged-in users. A logged-out user keeps them even when
        // fitness on demand is off.
        if (userDetails.isLoggedIn && !clubFeatures.isFitnessOnDemandEnabled()) {
            applyFilter.add(ResultType.VIDEO_WORKOUT_VOD)
        }

        if (!clubFeatures.isPlanningEnabled()) {
            applyFilter.add(ResultType.WORKOUT)
        }

        if (!clubFeatures.isActivityCalendarEnabled()) {
            applyFilter.add(ResultType.ACTIVITY)
        }

        if (!clubFeatures.isChallengesEnabled()) {
            applyFilter.add(ResultType.CHALLENGE)
        }

        // Remove missing types item from list
        val wereItemsRemoved = recentItems.removeAll { it.type in applyFilter }

        // Remove missing type items from sqlDb
        if (wereItemsRemoved) {
            dataMapper
            // The database delete runs only when the loaded list actually contained a filtered
            // type. If no loaded item matched, no delete call is made.
            DeleteForClubWithType(userDetails.clubId, applyFilter).execute()
        }

        return recentItems
    }

    /**
     * Changes the timestamp on the caller's own item object before saving it. The result is true
     * only when the update reports at least one affected row.
     */
    internal suspend fun moveToTop(item: RecentSearchItem): Boolean {
        dataMapper
        // update timestamp to current time
        item.timestamp = Timestamp.now()
        // update db
        return UpdateRecentSearch(item).execute() > 0
    }

    companion object {
        /**
         * The same value caps how many rows are read and sets when trimming starts.
         */
        private const val LIMIT = 10
    }
}
