/*
 * Dagger MembersInjector for ScheduleInteractor; injectMembers throws a NullPointerException on
 * every call and does not read or modify the instance.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleInteractor_MembersInjector implements MembersInjector<ScheduleInteractor> {
  @Override
  public void injectMembers(ScheduleInteractor instance) {
    throw null;
  }
}
