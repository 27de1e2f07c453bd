package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterRetrieveInteractor

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem

/**
 * Holds the resource and filter dependencies that the duration filter options closure reads.
 */
class WorkoutDurationFilterInteractor @Inject constructor() {
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var filterInteractor: WorkoutFilterRetrieveInteractor

    /**
     * The duration options of the workout filter; built off the main thread because it counts
     * workouts in the database.
     */
    suspend fun getDurationFilterOptions(): List<BottomSheetDurationFilterOptionItem> =
        withContext(Dispatchers.IO, WorkoutDurationFilterInteractorGetDurationFilterOptionsClosure2(this))
}
