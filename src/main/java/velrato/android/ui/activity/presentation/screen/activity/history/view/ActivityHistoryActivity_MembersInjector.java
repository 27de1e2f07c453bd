/*
 * Dagger MembersInjector for ActivityHistoryActivity; injectMembers receives the activity instance
 * itself rather than producing one.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHistoryActivity_MembersInjector implements MembersInjector<ActivityHistoryActivity> {
  @Override
  public void injectMembers(ActivityHistoryActivity instance) {
    throw null;
  }
}
