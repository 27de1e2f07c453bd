/*
 * Dagger-generated members injector for HabitSettingsDetailActivity. injectMembers casts its
 * Object argument to that activity, so a mismatched type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitSettingsDetailActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitSettingsDetailActivity activity = (HabitSettingsDetailActivity) instance;
    throw null;
  }
}
