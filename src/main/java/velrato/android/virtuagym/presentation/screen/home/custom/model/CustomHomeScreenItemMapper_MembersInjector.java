/*
 * Dagger MembersInjector for CustomHomeScreenItemMapper; injectMembers consists only of throw
 * null, so it raises a NullPointerException and leaves the passed instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CustomHomeScreenItemMapper_MembersInjector implements MembersInjector<CustomHomeScreenItemMapper> {
    @Override
    public void injectMembers(CustomHomeScreenItemMapper instance) {
        throw null;
    }
}
