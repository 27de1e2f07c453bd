/*
 * Lets Dagger obtain SchedulePresenter objects through the Factory interface, which acts as a
 * provider.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  @Override
  public SchedulePresenter get() {
    new SchedulePresenter();
    // Throwing null raises NullPointerException, so the presenter built above is never returned.
    throw null;
  }
}
