/*
 * Dagger Factory for WorkoutDetailPresenter; get never returns a presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutDetailPresenter_Factory implements Factory {
    @Override
    public Object get() {
        // The constructor runs, so any work it does happens, but the new object is dropped before
        // throw null raises NullPointerException.
        new WorkoutDetailPresenter();
        throw null;
    }
}
