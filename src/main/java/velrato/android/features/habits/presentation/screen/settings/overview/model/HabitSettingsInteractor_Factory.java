/*
 * Dagger-generated Factory implementation for HabitSettingsInteractor, with get as the provider
 * entry point that Dagger calls.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitSettingsInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
