/*
 * Dagger MembersInjector for WorkoutDurationFilterInteractor whose injectMembers sets no fields on
 * the instance it receives.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDurationFilterInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // The cast raises ClassCastException for any other type, and null passes it, so the throw
        // null below runs.
        WorkoutDurationFilterInteractor interactor = (WorkoutDurationFilterInteractor) instance;
        throw null;
    }
}
