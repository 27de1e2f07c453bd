/*
 * Dagger MembersInjector for WorkoutEditorActivitiesDeleteInteractor; injectMembers sets no fields
 * on the interactor.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorActivitiesDeleteInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A wrong type fails at this cast with ClassCastException, while null passes it and hits
        // throw null.
        WorkoutEditorActivitiesDeleteInteractor interactor = (WorkoutEditorActivitiesDeleteInteractor) instance;
        throw null;
    }
}
