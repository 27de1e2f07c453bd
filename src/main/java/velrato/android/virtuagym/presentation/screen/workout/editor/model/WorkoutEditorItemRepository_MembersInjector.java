/*
 * Dagger MembersInjector for WorkoutEditorItemRepository; injectMembers injects nothing.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorItemRepository_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // Any other type fails at this cast with ClassCastException, while null passes it and
        // reaches the NullPointerException below.
        WorkoutEditorItemRepository repository = (WorkoutEditorItemRepository) instance;
        throw null;
    }
}
