/*
 * Dagger MembersInjector for ScheduleEventRetrieveInteractor; injectMembers throws a
 * NullPointerException on every call without reading or changing the instance it is given.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleEventRetrieveInteractor_MembersInjector implements MembersInjector<ScheduleEventRetrieveInteractor> {
  @Override
  public void injectMembers(ScheduleEventRetrieveInteractor instance) {
    throw null;
  }
}
