/*
 * Dagger members injector for ClubSwitcherRetrieveInteractor; injectMembers assigns nothing to the
 * given object and always ends by throwing a NullPointerException, as throw null does.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubSwitcherRetrieveInteractor_MembersInjector implements MembersInjector<ClubSwitcherRetrieveInteractor> {

    @Override
    public void injectMembers(ClubSwitcherRetrieveInteractor clubSwitcherRetrieveInteractor) {
        throw null;
    }
}
