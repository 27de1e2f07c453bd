/*
 * Implements Dagger's MembersInjector for ScheduleActivity, whose members are injected after the
 * object exists.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  @Override
  public void injectMembers(ScheduleActivity instance) {
    // Any call raises NullPointerException before touching the activity.
    throw null;
  }
}
