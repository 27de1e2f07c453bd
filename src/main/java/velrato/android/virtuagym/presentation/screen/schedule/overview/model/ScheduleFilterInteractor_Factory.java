/*
 * Dagger Factory for ScheduleFilterInteractor; get() constructs an interactor with no arguments,
 * discards it, and then throws a NullPointerException instead of returning.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleFilterInteractor_Factory implements Factory<ScheduleFilterInteractor> {
  @Override
  public ScheduleFilterInteractor get() {
    new ScheduleFilterInteractor();
    throw null;
  }
}
