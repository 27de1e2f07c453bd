/*
 * Dagger members injector for ClubSwitcherItemRepository; injectMembers assigns nothing to the
 * given object and always ends by throwing a NullPointerException, as throw null does.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubSwitcherItemRepository_MembersInjector implements MembersInjector<ClubSwitcherItemRepository> {

    @Override
    public void injectMembers(ClubSwitcherItemRepository clubSwitcherItemRepository) {
        throw null;
    }
}
