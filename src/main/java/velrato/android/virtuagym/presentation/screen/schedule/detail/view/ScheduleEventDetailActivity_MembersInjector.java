/*
 * Dagger MembersInjector for ScheduleEventDetailActivity; injectMembers throws a
 * NullPointerException on every call, whatever activity instance it receives.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleEventDetailActivity_MembersInjector implements MembersInjector<ScheduleEventDetailActivity> {
  @Override
  public void injectMembers(ScheduleEventDetailActivity instance) {
    throw null;
  }
}
