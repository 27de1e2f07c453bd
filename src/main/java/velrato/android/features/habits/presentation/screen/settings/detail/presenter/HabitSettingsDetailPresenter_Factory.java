/*
 * Dagger-generated factory for HabitSettingsDetailPresenter whose get method constructs the
 * presenter through its no-argument constructor.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitSettingsDetailPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new HabitSettingsDetailPresenter();
    throw null;
  }
}
