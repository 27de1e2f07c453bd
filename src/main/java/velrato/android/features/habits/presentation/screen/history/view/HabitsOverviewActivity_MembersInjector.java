/*
 * Dagger-generated members injector for HabitsOverviewActivity. injectMembers casts the Object
 * argument to that activity, so a wrong type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.screen.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitsOverviewActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitsOverviewActivity activity = (HabitsOverviewActivity) instance;
    throw null;
  }
}
