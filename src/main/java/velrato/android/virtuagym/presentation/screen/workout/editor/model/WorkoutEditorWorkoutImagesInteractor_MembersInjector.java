/*
 * Dagger MembersInjector for WorkoutEditorWorkoutImagesInteractor; injectMembers assigns no fields
 * on the interactor.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorWorkoutImagesInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // Passing another type gives ClassCastException at this cast, and passing null leads to
        // the NullPointerException below.
        WorkoutEditorWorkoutImagesInteractor interactor = (WorkoutEditorWorkoutImagesInteractor) instance;
        throw null;
    }
}
