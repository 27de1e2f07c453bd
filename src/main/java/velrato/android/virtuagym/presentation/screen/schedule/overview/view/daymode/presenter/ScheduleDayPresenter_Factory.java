/*
 * Lets Dagger obtain ScheduleDayPresenter objects through the Factory interface used as a
 * provider.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScheduleDayPresenter_Factory implements Factory<ScheduleDayPresenter> {
  @Override
  public ScheduleDayPresenter get() {
    new ScheduleDayPresenter();
    // Throwing null raises NullPointerException, so the newly constructed presenter is discarded.
    throw null;
  }
}
