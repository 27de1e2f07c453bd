/*
 * Loads the filter choices a schedule screen offers (schedule categories, activities, instructors
 * and locations) from the schedule API, and keeps the user's current selection in filterModel.
 * loadFilterOptions first picks the selection to start from: one passed in, one restored from
 * prefs for the user's own club, or the one already held. It then fetches the options for the
 * chosen club and runs the four prepare functions. Each of them trims its part of the selection to
 * IDs the server still offers and writes option items into filterOptions. saveFilters writes the
 * selection back under the same four keys loadFilterOptions reads, and every injected field must
 * be set before either is called.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleFilterJsonModel
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleFilterLocationJsonModel
import velrato.android.common.extensions.await
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ScheduleFilterInteractor @Inject constructor() {

    /**
     * Each filter kind carries a technical key plus string and plurals resource IDs for its title,
     * count text and all-selected label, and the prepare functions key filterOptions by these
     * entries.
     */
    enum class FilterType(val technicalValue: String, @StringRes val filterTitleResId: Int, @PluralsRes val pluralResId: Int, @StringRes val allResId: Int) {
        SCHEDULE_CATEGORY("schedule", R.string.schedule_filter_title_schedule_category, R.plurals.schedule_plurals, R.string.all_schedules),
        ACTIVITY("activity", R.string.schedule_filter_title_activities, R.plurals.activity_only_text, R.string.all_activities),
        INSTRUCTOR("instructor", R.string.schedule_filter_title_instructors, R.plurals.schedule_instructors, R.string.all_instructors),
        LOCATION("location", R.string.schedule_filter_title_locations, R.plurals.location_plurals, R.string.all_locations),
    }

    @Inject
    internal lateinit var userDetails: UserDetails

    @Inject
    internal lateinit var apiClient: RetrofitApiClient

    @Inject
    internal lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    internal lateinit var scheduleFilterPrefsInteractor: ScheduleFilterPrefsInteractor

    /**
     * Filled only by the prepare functions after a successful response, so a type is absent until
     * then; a type with one or no server choice maps to an empty list.
     */
    val filterOptions: MutableMap<FilterType, List<BottomSheetFilterOptionItem>> = mutableMapOf()

    var filterModel = ScheduleFilterModel()
        private set

    /**
     * Set to true when a load uses another club or a caller-supplied model; from then on, loads
     * for the user's own club without a model skip the prefs restore and keep the current
     * filterModel.
     */
    internal var filtersChanged = false

    /**
     * Stores the current selection for the user's own club, under the keys loadFilterOptions
     * restores it from.
     */
    fun saveFilters() {
        val clubId = userDetails.clubId
        scheduleFilterPrefsInteractor.saveFilters(clubId, "event_types", filterModel.eventTypeIds)
        scheduleFilterPrefsInteractor.saveFilters(clubId, "activity_ids", filterModel.activityIds)
        scheduleFilterPrefsInteractor.saveFilters(clubId, "instructor_member_ids", filterModel.instructorIds)
        scheduleFilterPrefsInteractor.saveFilters(clubId, "location_ids", filterModel.locationIds)
    }

    /**
     * A clubId of zero or less means the user's own club. Example: with userDetails.clubId 12, a
     * first call with clubId 0 and no model restores the saved selection, while clubId 40 keeps
     * filterModel unchanged and sets filtersChanged. A passed model is only taken for the user's
     * own club.
     */
    suspend fun loadFilterOptions(clubId: Long, newFilterModel: ScheduleFilterModel?) {
        val currentClubId = userDetails.clubId
        var finalClubId = clubId

        if (finalClubId <= 0L) {
            finalClubId = currentClubId
        }

        if (finalClubId != currentClubId) {
            filtersChanged = true
        } else if (newFilterModel != null) {
            filtersChanged = true
            filterModel = newFilterModel
        } else if (!filtersChanged) {
            // Restore the filter selection stored for the user's own club
            val prefsInteractor = scheduleFilterPrefsInteractor
            val prefsClubId = userDetails.clubId
            // Passing null skips query parsing, so every list starts empty before the four prefs
            // reads replace them.
            val savedModel = ScheduleFilterModel(null)
            savedModel.eventTypeIds = prefsInteractor.loadSavedFilters(prefsClubId, "event_types")
            savedModel.activityIds = prefsInteractor.loadSavedFilters(prefsClubId, "activity_ids")
            savedModel.instructorIds = prefsInteractor.loadSavedFilters(prefsClubId, "instructor_member_ids")
            savedModel.locationIds = prefsInteractor.loadSavedFilters(prefsClubId, "location_ids")
            filterModel = savedModel
        }

        // A thrown error, an unsuccessful response, or a null body or result leaves filterOptions
        // untouched and filterModel as chosen above.
        try {
            val response = apiClient.scheduleApi.getScheduleFilterOptions(finalClubId)
            if (response.isSuccessful) {
                val responseObject = response.body() ?: return
                val data = responseObject.result ?: return
                // Each prepare call rewrites one filterModel list and one filterOptions entry, so
                // a selection is cut back to what this club's response offers.
                prepareScheduleFilter(data)
                prepareActivityFilter(data)
                prepareInstructorFilter(data)
                prepareLocationFilter(data)
            }
        } catch (throwable: Throwable) {
            // Loading errors are ignored
        }
    }

    /**
     * Labels come from locally stored activity definitions looked up by remote ID, so a listed
     * activity with no stored definition gets no option item, although its ID still survives the
     * retainAll in filterModel.activityIds.
     */
    private suspend fun prepareActivityFilter(data: ScheduleFilterJsonModel) {
        val activities = data.activities
            .map { it.activity_id }

        when {
            // Two or more choices are needed for a filter; with one or none the selection is
            // cleared and the option list emptied, and the other three filters follow the same
            // rule.
            activities.size > 1 -> {
                // retainAll on a copy drops selected IDs the server no longer offers; for example,
                // selection [3, 9] with offered [3, 5] becomes [3], and the selected flags below
                // read this trimmed list.
                filterModel.activityIds = filterModel.activityIds.toMutableList().apply { retainAll(activities) }
                val options = activityDefinitionRepository.findAllByRemoteId(activities).await()
                    .sortedBy { it.name }
                    .map { definition ->
                        BottomSheetFilterOptionItem(
                            definition.remoteId,
                            definition.name,
                            definition.remoteId in filterModel.activityIds
                        )
                    }
                filterOptions[FilterType.ACTIVITY] = options
            }
            else -> {
                filterModel.activityIds = emptyList()
                filterOptions[FilterType.ACTIVITY] = emptyList()
            }
        }
    }

    private fun prepareInstructorFilter(data: ScheduleFilterJsonModel) {
        val instructors = data.instructors
            .sortedBy { it.name }

        val options = when {
            instructors.size > 1 -> {
                filterModel.instructorIds = filterModel.instructorIds.toMutableList().apply { retainAll(instructors.map { it.member_id }) }
                // Unlike the other filters, each instructor item also gets the picture and
                // R.drawable.ic_gender_neutral as arguments, and the list keeps the name order
                // sorted above.
                instructors.map { instructor ->
                    BottomSheetFilterOptionItem(
                        instructor.member_id,
                        instructor.picture,
                        R.drawable.ic_gender_neutral,
                        instructor.name,
                        instructor.member_id in filterModel.instructorIds
                    )
                }
            }
            else -> {
                filterModel.instructorIds = emptyList()
                emptyList()
            }
        }
        filterOptions[FilterType.INSTRUCTOR] = options
    }

    private fun prepareLocationFilter(data: ScheduleFilterJsonModel) {
        val locations: List<ScheduleFilterLocationJsonModel> = data.locations
            .sortedBy { it.name }

        val options: List<BottomSheetFilterOptionItem> = when {
            locations.size > 1 -> {
                // Location IDs are converted with toLong before retainAll and again per item, so
                // they compare equal to the Long values in filterModel.locationIds.
                filterModel.locationIds = filterModel.locationIds.toMutableList().apply { retainAll(locations.map { it.id.toLong() }) }
                locations.map { location ->
                    val locationId = location.id.toLong()
                    BottomSheetFilterOptionItem(locationId, location.name, locationId in filterModel.locationIds)
                }
            }
            else -> {
                filterModel.locationIds = emptyList()
                emptyList()
            }
        }
        filterOptions[FilterType.LOCATION] = options
    }

    private fun prepareScheduleFilter(data: ScheduleFilterJsonModel) {
        // Schedules with a nonzero deleted flag are dropped before the size check, so two
        // schedules of which one is deleted give no schedule filter; the rest follow their order
        // field.
        val schedules = data.schedules
            .filter { it.deleted == 0 }
            .sortedBy { it.order }

        val options = when {
            schedules.size > 1 -> {
                filterModel.eventTypeIds = filterModel.eventTypeIds.toMutableList().apply { retainAll(schedules.map { it.schedule_id }) }
                schedules.map { schedule ->
                    BottomSheetFilterOptionItem(
                        schedule.schedule_id,
                        schedule.name,
                        schedule.schedule_id in filterModel.eventTypeIds
                    )
                }
            }
            else -> {
                filterModel.eventTypeIds = emptyList()
                emptyList()
            }
        }
        filterOptions[FilterType.SCHEDULE_CATEGORY] = options
    }
}
