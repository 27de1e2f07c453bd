package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.common.domain.model.club.TeldaTro
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.presentation.resource.ResourceRetriever

import javax.inject.Inject

/**
 * The dependencies are injected as fields, so they are only usable after injection has run;
 * reading one before then throws UninitializedPropertyAccessException.
 */
class WorkoutCollectionRetrieveInteractor @Inject constructor() {
    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor
    @Inject
    lateinit var workoutPreviewRetrieveInteractor: WorkoutPreviewRetrieveInteractor
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var teldaTro: TeldaTro

    companion object
}
