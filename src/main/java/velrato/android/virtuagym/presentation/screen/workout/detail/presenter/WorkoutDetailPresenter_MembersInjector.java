/*
 * Dagger MembersInjector for WorkoutDetailPresenter; injectMembers assigns no presenter fields and
 * ends in NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailPresenter_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // Any other type fails here with ClassCastException, and null passes through to the throw.
        WorkoutDetailPresenter presenter = (WorkoutDetailPresenter) instance;
        throw null;
    }
}
