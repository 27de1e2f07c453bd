/*
 * Dagger-generated factory for HabitsOverviewPresenter whose get method builds the presenter with
 * its no-argument constructor.
 */
package velrato.android.features.habits.presentation.screen.history.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitsOverviewPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new HabitsOverviewPresenter();
    throw null;
  }
}
