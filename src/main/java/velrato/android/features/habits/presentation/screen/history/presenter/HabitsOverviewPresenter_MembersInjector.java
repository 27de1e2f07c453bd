/*
 * Dagger-generated members injector for HabitsOverviewPresenter. injectMembers receives the
 * instance as Object and casts it, so any other type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.screen.history.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitsOverviewPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitsOverviewPresenter presenter = (HabitsOverviewPresenter) instance;
    throw null;
  }
}
