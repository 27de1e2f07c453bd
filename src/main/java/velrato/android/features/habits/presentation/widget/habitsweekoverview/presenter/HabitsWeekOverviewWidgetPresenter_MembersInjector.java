/*
 * Dagger-generated members injector for HabitsWeekOverviewWidgetPresenter. injectMembers takes the
 * target as Object and casts it, so passing any other type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.widget.habitsweekoverview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitsWeekOverviewWidgetPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitsWeekOverviewWidgetPresenter presenter = (HabitsWeekOverviewWidgetPresenter) instance;
    throw null;
  }
}
