/*
 * Dagger MembersInjector for WorkoutEditorRetrieveInteractor; injectMembers leaves the interactor
 * unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorRetrieveInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A wrong type is rejected here with ClassCastException, and null passes on to the
        // NullPointerException below.
        WorkoutEditorRetrieveInteractor interactor = (WorkoutEditorRetrieveInteractor) instance;
        throw null;
    }
}
