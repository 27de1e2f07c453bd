/*
 * Builds the list of workout collections for the overview from the user's goals, with injected
 * interactors for goals, previews, resources and club features.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.presentation.resource.ResourceRetriever

import javax.inject.Inject
import app.workout.collection.WorkoutCollectionFunc
import rx.Single

/**
 * Uses field injection, so the lateinit fields are set only after construction and reading one
 * before injection throws. retrieveCollectionList passes the goals through one
 * WorkoutCollectionFunc, then hands that result to a second one whose returned Single is cast to
 * the collection list without a type check.
 */
class WorkoutCollectionRetrieveInteractor @Inject constructor() {
    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor
    @Inject
    lateinit var workoutPreviewRetrieveInteractor: WorkoutPreviewRetrieveInteractor
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * The collections of the workout overview: the user's own workouts first, then one collection
     * per goal group (see WorkoutCollectionFunc).
     */
    @Suppress("UNCHECKED_CAST")
    fun retrieveCollectionList(): Single<List<WorkoutCollectionViewModel>> =
        goalRetrieveInteractor.getGoals()
            .map(WorkoutCollectionFunc(this, 1))
            .flatMap { goalGroups -> WorkoutCollectionFunc(this, 0).call(goalGroups) as Single<List<WorkoutCollectionViewModel>> }

    companion object {}
}
