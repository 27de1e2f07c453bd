/*
 * Dagger Factory for WorkoutEditorRetrieveInteractor; get raises NullPointerException on each
 * call.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutEditorRetrieveInteractor_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
