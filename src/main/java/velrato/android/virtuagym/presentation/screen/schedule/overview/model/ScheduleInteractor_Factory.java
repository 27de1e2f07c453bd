/*
 * Dagger Factory for ScheduleInteractor; get() runs the no-argument constructor, throws the result
 * away, and ends every call with a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleInteractor_Factory implements Factory<ScheduleInteractor> {
  @Override
  public ScheduleInteractor get() {
    new ScheduleInteractor();
    throw null;
  }
}
