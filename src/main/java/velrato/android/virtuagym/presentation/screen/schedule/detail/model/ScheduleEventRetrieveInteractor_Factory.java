/*
 * Dagger Factory for ScheduleEventRetrieveInteractor; get() builds no object and throws a
 * NullPointerException on every call, so it has no path that returns.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleEventRetrieveInteractor_Factory implements Factory<ScheduleEventRetrieveInteractor> {
  @Override
  public ScheduleEventRetrieveInteractor get() {
    throw null;
  }
}
