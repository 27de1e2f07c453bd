/*
 * Stores each club's schedule filter selections in the app preferences as string sets, keyed by
 * club id and filter type, and reads them back as Long ids.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import velrato.android.common.VelratoAppBase
import javax.inject.Inject

class ScheduleFilterPrefsInteractor @Inject constructor() {

    fun loadSavedFilters(clubId: Long, filter: String): List<Long> {
        return VelratoAppBase.prefs.getStringSetOrDefault(buildPrefsKey(clubId, filter), emptySet()).map { it.toLong() }
    }

    /**
     * Values become a set, so repeated values collapse into one and their order is not kept.
     */
    fun <T> saveFilters(clubId: Long, filter: String, values: List<T>) {
        VelratoAppBase.prefs.putStringSet2(buildPrefsKey(clubId, filter), values.map { it.toString() }.toSet())
    }

    fun buildPrefsKey(clubId: Long, filterType: String): String {
        return "user_club_schedule_filter.$clubId.$filterType"
    }
}
