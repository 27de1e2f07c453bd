/*
 * Dagger MembersInjector for WorkoutEditorItemMapper whose injectMembers sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorItemMapper_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A wrong type fails with ClassCastException here, and null reaches throw null.
        WorkoutEditorItemMapper mapper = (WorkoutEditorItemMapper) instance;
        throw null;
    }
}
