/*
 * Dagger MembersInjector for CoachClubSwitcherActivity; injectMembers narrows the untyped Object
 * to the activity class, so a non-null argument of another class fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClubSwitcherActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClubSwitcherActivity coachClubSwitcherActivity = (CoachClubSwitcherActivity) instance;
    throw null;
  }
}
