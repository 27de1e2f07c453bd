/*
 * Dagger MembersInjector for WorkoutDetailActivity; injectMembers casts its argument to the
 * activity and then throws NullPointerException, setting no fields.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailActivity_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        WorkoutDetailActivity activity = (WorkoutDetailActivity) instance;
        throw null;
    }
}
