/*
 * Dagger MembersInjector for CoachClubSwitcherPresenter; because the raw MembersInjector type
 * takes Object, injectMembers casts it first, and non-null instances of other classes throw
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClubSwitcherPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClubSwitcherPresenter coachClubSwitcherPresenter = (CoachClubSwitcherPresenter) instance;
    throw null;
  }
}
