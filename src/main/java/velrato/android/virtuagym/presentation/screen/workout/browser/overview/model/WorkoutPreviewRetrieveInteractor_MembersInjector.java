/*
 * Dagger MembersInjector for WorkoutPreviewRetrieveInteractor; injectMembers leaves every field of
 * the interactor untouched.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutPreviewRetrieveInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A wrong type stops at this cast with ClassCastException, and a null instance goes on to
        // throw null.
        WorkoutPreviewRetrieveInteractor interactor = (WorkoutPreviewRetrieveInteractor) instance;
        throw null;
    }
}
