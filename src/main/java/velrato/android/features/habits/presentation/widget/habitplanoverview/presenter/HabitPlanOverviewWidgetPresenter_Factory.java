/*
 * Dagger-generated factory for HabitPlanOverviewWidgetPresenter whose get method constructs the
 * presenter through its no-argument constructor.
 */
package velrato.android.features.habits.presentation.widget.habitplanoverview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitPlanOverviewWidgetPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new HabitPlanOverviewWidgetPresenter();
    throw null;
  }
}
