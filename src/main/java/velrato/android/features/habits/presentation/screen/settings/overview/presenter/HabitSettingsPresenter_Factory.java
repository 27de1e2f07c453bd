/*
 * Dagger-generated factory for HabitSettingsPresenter whose get method builds the presenter with
 * its no-argument constructor.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitSettingsPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new HabitSettingsPresenter();
    throw null;
  }
}
