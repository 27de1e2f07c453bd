/*
 * Serves as Dagger's MembersInjector for WorkoutOverviewActivity: injectMembers casts the given
 * object to that activity, then throws NullPointerException without setting anything.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutOverviewActivity_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        WorkoutOverviewActivity activity = (WorkoutOverviewActivity) instance;
        throw null;
    }
}
