/*
 * Dagger MembersInjector for CustomHomeScreenDefaultInteractor; injectMembers consists only of
 * throw null, so it raises a NullPointerException and leaves the passed instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CustomHomeScreenDefaultInteractor_MembersInjector implements MembersInjector<CustomHomeScreenDefaultInteractor> {
    @Override
    public void injectMembers(CustomHomeScreenDefaultInteractor instance) {
        throw null;
    }
}
