/*
 * Dagger-generated members injector for HabitSettingsPresenter. injectMembers takes the instance
 * as Object and casts it, so any other type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitSettingsPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitSettingsPresenter presenter = (HabitSettingsPresenter) instance;
    throw null;
  }
}
