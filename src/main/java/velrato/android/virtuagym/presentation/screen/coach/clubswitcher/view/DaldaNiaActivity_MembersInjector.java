package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for DaldaNiaActivity.
 */
@DaggerGenerated
public final class DaldaNiaActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    DaldaNiaActivity daldaNiaActivity = (DaldaNiaActivity) instance;
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
