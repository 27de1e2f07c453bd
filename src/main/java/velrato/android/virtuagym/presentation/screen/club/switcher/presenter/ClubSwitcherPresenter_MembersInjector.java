/*
 * Dagger members injector for ClubSwitcherPresenter; injectMembers assigns nothing to the given
 * presenter and always ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubSwitcherPresenter_MembersInjector implements MembersInjector<ClubSwitcherPresenter> {

    @Override
    public void injectMembers(ClubSwitcherPresenter clubSwitcherPresenter) {
        throw null;
    }
}
