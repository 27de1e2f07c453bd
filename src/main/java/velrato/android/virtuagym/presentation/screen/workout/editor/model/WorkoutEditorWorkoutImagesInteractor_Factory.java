/*
 * Dagger Factory for WorkoutEditorWorkoutImagesInteractor; get never returns an interactor.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutEditorWorkoutImagesInteractor_Factory implements Factory {
    @Override
    public Object get() {
        // The constructor runs and may do its own work, but the instance is discarded before throw
        // null raises NullPointerException.
        new WorkoutEditorWorkoutImagesInteractor();
        throw null;
    }
}
