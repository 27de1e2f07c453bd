/*
 * Dagger MembersInjector for WorkoutDetailHeaderDetailFragment; injectMembers injects nothing into
 * the fragment.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailHeaderDetailFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A non-fragment argument fails with ClassCastException, and null passes the cast and
        // reaches the NullPointerException below.
        WorkoutDetailHeaderDetailFragment fragment = (WorkoutDetailHeaderDetailFragment) instance;
        throw null;
    }
}
