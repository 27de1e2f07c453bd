/*
 * Dagger members injector for ClubSwitcherActivity; injectMembers assigns nothing to the given
 * activity and always ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubSwitcherActivity_MembersInjector implements MembersInjector<ClubSwitcherActivity> {

    @Override
    public void injectMembers(ClubSwitcherActivity clubSwitcherActivity) {
        throw null;
    }
}
