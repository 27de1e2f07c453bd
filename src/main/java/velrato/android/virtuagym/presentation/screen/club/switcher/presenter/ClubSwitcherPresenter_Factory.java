/*
 * Dagger factory for ClubSwitcherPresenter; get constructs a presenter, keeps no reference to it,
 * then throws a NullPointerException instead of returning.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubSwitcherPresenter_Factory implements Factory<ClubSwitcherPresenter> {
    @Override
    public ClubSwitcherPresenter get() {
        new ClubSwitcherPresenter();
        throw null;
    }
}
