/*
 * Dagger Factory for ScheduleRetrieveInteractor; get() throws a NullPointerException on every
 * call, so no interactor is created here.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleRetrieveInteractor_Factory implements Factory<ScheduleRetrieveInteractor> {
  @Override
  public ScheduleRetrieveInteractor get() {
    throw null;
  }
}
