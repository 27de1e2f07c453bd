/*
 * Dagger-generated members injector for HabitSettingsInteractor. injectMembers receives the target
 * as Object and casts it, so passing any other type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitSettingsInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitSettingsInteractor interactor = (HabitSettingsInteractor) instance;
    throw null;
  }
}
