/*
 * Dagger MembersInjector for WorkoutPreviewListItemMapper; injectMembers casts, then throws.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutPreviewListItemMapper_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // Passing something other than the mapper gives ClassCastException, and passing null
        // reaches the NullPointerException below.
        WorkoutPreviewListItemMapper mapper = (WorkoutPreviewListItemMapper) instance;
        throw null;
    }
}
