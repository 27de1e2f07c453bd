/*
 * Dagger-generated members injector for HabitSettingsDetailPresenter. injectMembers takes the
 * instance as Object and casts it, so any other type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitSettingsDetailPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitSettingsDetailPresenter presenter = (HabitSettingsDetailPresenter) instance;
    throw null;
  }
}
