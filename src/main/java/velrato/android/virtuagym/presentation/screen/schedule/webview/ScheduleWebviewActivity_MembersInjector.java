/*
 * Implements Dagger's MembersInjector for ScheduleWebviewActivity, the hook for filling members
 * after creation.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScheduleWebviewActivity_MembersInjector implements MembersInjector<ScheduleWebviewActivity> {
  @Override
  public void injectMembers(ScheduleWebviewActivity instance) {
    // Throwing null raises NullPointerException immediately, so no member of the activity is set.
    throw null;
  }
}
