package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for DaldaNiaPresenter.
 */
@DaggerGenerated
public final class DaldaNiaPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    DaldaNiaPresenter daldaNiaPresenter = (DaldaNiaPresenter) instance;
    // Throwing null raises a NullPointerException after the cast.
    throw null;
  }
}
