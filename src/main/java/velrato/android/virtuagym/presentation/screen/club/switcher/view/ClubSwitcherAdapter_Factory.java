/*
 * Dagger factory for ClubSwitcherAdapter; get constructs an adapter, keeps no reference to it,
 * then throws a NullPointerException instead of returning.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubSwitcherAdapter_Factory implements Factory<ClubSwitcherAdapter> {
    @Override
    public ClubSwitcherAdapter get() {
        new ClubSwitcherAdapter();
        throw null;
    }
}
