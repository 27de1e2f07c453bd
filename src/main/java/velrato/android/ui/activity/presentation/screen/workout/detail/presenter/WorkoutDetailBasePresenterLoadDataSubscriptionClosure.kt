/*
 * Acts as a function that receives a workout detail load result. A null result is ignored. A
 * non-null one requires presenter to be set and then throws UninitializedPropertyAccessException.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.presenter

import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRetrieveInteractor
import java.util.Objects

class WorkoutDetailBasePresenterLoadDataSubscriptionClosure protected constructor() : (WorkoutDetailRetrieveInteractor.Result?) -> Unit {
        var presenter: WorkoutDetailBasePresenter? = null

        override fun invoke(result: WorkoutDetailRetrieveInteractor.Result?) {
            if (result != null) {
                Objects.requireNonNull(presenter)
                // The presenter's view is not initialized when a result arrives
                throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            }
        }

    }
