/*
 * Dagger Factory for CoachClubSwitcherPresenter; get() invokes its no-argument constructor,
 * creating a fresh presenter on every call rather than caching one.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClubSwitcherPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new CoachClubSwitcherPresenter();
    throw null;
  }
}
