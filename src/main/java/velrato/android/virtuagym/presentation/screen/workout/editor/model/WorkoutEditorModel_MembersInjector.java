/*
 * Dagger MembersInjector for WorkoutEditorModel; injectMembers sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorModel_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A non-model argument fails here with ClassCastException, and null passes on to the
        // throw.
        WorkoutEditorModel model = (WorkoutEditorModel) instance;
        throw null;
    }
}
