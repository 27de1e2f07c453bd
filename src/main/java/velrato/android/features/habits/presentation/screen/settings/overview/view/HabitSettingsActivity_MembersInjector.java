/*
 * Dagger-generated members injector for HabitSettingsActivity. injectMembers casts its Object
 * argument to the activity, so passing a mismatched type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitSettingsActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitSettingsActivity activity = (HabitSettingsActivity) instance;
    throw null;
  }
}
