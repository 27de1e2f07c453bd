/*
 * Dagger factory for ClubSwitcherRetrieveInteractor whose get never returns an instance, because
 * throw null raises a NullPointerException in the caller.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubSwitcherRetrieveInteractor_Factory implements Factory<ClubSwitcherRetrieveInteractor> {
    @Override
    public ClubSwitcherRetrieveInteractor get() {
        throw null;
    }
}
