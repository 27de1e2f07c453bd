/*
 * Dagger-generated factory for HabitsWeekOverviewWidgetPresenter whose get method builds the
 * presenter using its no-argument constructor.
 */
package velrato.android.features.habits.presentation.widget.habitsweekoverview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitsWeekOverviewWidgetPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new HabitsWeekOverviewWidgetPresenter();
    throw null;
  }
}
