/*
 * Dagger Factory for WorkoutDurationFilterInteractor; get creates nothing and throws
 * NullPointerException on each call through throw null.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutDurationFilterInteractor_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
