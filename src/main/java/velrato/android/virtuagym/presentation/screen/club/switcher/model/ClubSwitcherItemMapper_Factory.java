/*
 * Dagger factory that supplies a ClubSwitcherItemMapper, building a new one with the no-argument
 * constructor on each get call.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubSwitcherItemMapper_Factory implements Factory<ClubSwitcherItemMapper> {
    @Override
    public ClubSwitcherItemMapper get() {
        return new ClubSwitcherItemMapper();
    }

    public static final class InstanceHolder {
    }
}
