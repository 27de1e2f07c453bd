/*
 * Dagger-generated members injector for HabitPlanOverviewWidgetPresenter. injectMembers receives
 * the instance as Object and casts it, so any other type throws ClassCastException.
 */
package velrato.android.features.habits.presentation.widget.habitplanoverview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitPlanOverviewWidgetPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    HabitPlanOverviewWidgetPresenter presenter = (HabitPlanOverviewWidgetPresenter) instance;
    throw null;
  }
}
