/*
 * Dagger MembersInjector for ScheduleEventDetailPresenter; injectMembers throws a
 * NullPointerException on every call and never touches the presenter passed in.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleEventDetailPresenter_MembersInjector implements MembersInjector<ScheduleEventDetailPresenter> {
  @Override
  public void injectMembers(ScheduleEventDetailPresenter instance) {
    throw null;
  }
}
