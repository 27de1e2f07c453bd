/*
 * Dagger members injector for ClubSwitcherAdapter; injectMembers assigns nothing to the given
 * adapter and always ends with a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubSwitcherAdapter_MembersInjector implements MembersInjector<ClubSwitcherAdapter> {

    @Override
    public void injectMembers(ClubSwitcherAdapter clubSwitcherAdapter) {
        throw null;
    }
}
