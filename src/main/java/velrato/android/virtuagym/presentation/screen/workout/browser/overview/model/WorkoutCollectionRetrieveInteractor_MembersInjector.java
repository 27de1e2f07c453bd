/*
 * Dagger MembersInjector for WorkoutCollectionRetrieveInteractor; injectMembers assigns no fields
 * to the interactor.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutCollectionRetrieveInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // Any other type fails here with ClassCastException, while null passes the cast and
        // reaches the NullPointerException below.
        WorkoutCollectionRetrieveInteractor interactor = (WorkoutCollectionRetrieveInteractor) instance;
        throw null;
    }
}
