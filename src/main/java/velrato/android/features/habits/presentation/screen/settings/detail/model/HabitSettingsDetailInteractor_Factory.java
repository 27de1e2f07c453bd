/*
 * Dagger-generated factory that supplies HabitSettingsDetailInteractor objects. Its get method
 * creates a new instance on every call.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitSettingsDetailInteractor_Factory implements Factory {
  @Override
  public Object get() {
    // Each call yields a separate object, because nothing here caches or reuses an earlier
    // instance.
    return new HabitSettingsDetailInteractor();
  }

  public static final class InstanceHolder {
  }
}
