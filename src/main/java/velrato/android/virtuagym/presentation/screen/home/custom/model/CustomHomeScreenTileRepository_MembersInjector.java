/*
 * Dagger MembersInjector for CustomHomeScreenTileRepository; injectMembers consists only of throw
 * null, so it raises a NullPointerException and leaves the passed instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CustomHomeScreenTileRepository_MembersInjector implements MembersInjector<CustomHomeScreenTileRepository> {
    @Override
    public void injectMembers(CustomHomeScreenTileRepository instance) {
        throw null;
    }
}
