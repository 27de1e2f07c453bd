/*
 * Dagger Factory for WorkoutEditorBus: get builds a new bus with the no-argument constructor on
 * every call and keeps no instance between calls.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutEditorBus_Factory implements Factory {

    public static final class InstanceHolder {
    }

    @Override
    public Object get() {
        return new WorkoutEditorBus();
    }
}
