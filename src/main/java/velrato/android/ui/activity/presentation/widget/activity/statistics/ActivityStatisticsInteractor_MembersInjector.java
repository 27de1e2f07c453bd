/*
 * Implements Dagger's MembersInjector contract for ActivityStatisticsInteractor; injectMembers
 * works on an existing interactor, keeping construction apart from member injection.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityStatisticsInteractor_MembersInjector implements MembersInjector<ActivityStatisticsInteractor> {
  @Override
  public void injectMembers(ActivityStatisticsInteractor instance) {
    throw null;
  }
}
