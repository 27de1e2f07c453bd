/*
 * Dagger factory for ClubSwitcherItemRepository whose get never returns an instance: throw null
 * raises a NullPointerException in the caller.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubSwitcherItemRepository_Factory implements Factory<ClubSwitcherItemRepository> {
    @Override
    public ClubSwitcherItemRepository get() {
        throw null;
    }
}
