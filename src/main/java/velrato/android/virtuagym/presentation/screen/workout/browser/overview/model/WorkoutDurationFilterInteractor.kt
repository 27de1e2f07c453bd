package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterRetrieveInteractor

import javax.inject.Inject

/**
 * Holds the resource and filter dependencies that the duration filter options closure reads.
 */
class WorkoutDurationFilterInteractor @Inject constructor() {
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var filterInteractor: WorkoutFilterRetrieveInteractor
}
