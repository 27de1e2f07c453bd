/*
 * Dagger MembersInjector for ScheduleRetrieveInteractor; injectMembers throws a
 * NullPointerException on every call, leaving the passed interactor exactly as it was given.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleRetrieveInteractor_MembersInjector implements MembersInjector<ScheduleRetrieveInteractor> {
  @Override
  public void injectMembers(ScheduleRetrieveInteractor instance) {
    throw null;
  }
}
