/*
 * Dagger MembersInjector for CustomHomeScreenClubInteractor; injectMembers consists only of throw
 * null, so it raises a NullPointerException and leaves the passed instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CustomHomeScreenClubInteractor_MembersInjector implements MembersInjector<CustomHomeScreenClubInteractor> {
    @Override
    public void injectMembers(CustomHomeScreenClubInteractor instance) {
        throw null;
    }
}
