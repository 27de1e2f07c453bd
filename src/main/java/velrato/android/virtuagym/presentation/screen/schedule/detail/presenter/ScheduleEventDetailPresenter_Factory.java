/*
 * Dagger Factory for ScheduleEventDetailPresenter; get() calls the constructor, so any side
 * effects it has still happen, then drops the object and throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleEventDetailPresenter_Factory implements Factory<ScheduleEventDetailPresenter> {
  @Override
  public ScheduleEventDetailPresenter get() {
    new ScheduleEventDetailPresenter();
    throw null;
  }
}
