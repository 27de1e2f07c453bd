/*
 * Implements Dagger's MembersInjector for SchedulePresenter, the hook that fills injected members
 * on an existing object.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SchedulePresenter_MembersInjector implements MembersInjector<SchedulePresenter> {
  @Override
  public void injectMembers(SchedulePresenter instance) {
    // Throwing null raises NullPointerException at once, so no member is assigned.
    throw null;
  }
}
