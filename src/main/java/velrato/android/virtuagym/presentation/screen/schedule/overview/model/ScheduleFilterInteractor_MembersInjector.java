/*
 * Dagger MembersInjector for ScheduleFilterInteractor; injectMembers throws a NullPointerException
 * on every call, so nothing is injected into the given interactor.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleFilterInteractor_MembersInjector implements MembersInjector<ScheduleFilterInteractor> {
  @Override
  public void injectMembers(ScheduleFilterInteractor instance) {
    throw null;
  }
}
