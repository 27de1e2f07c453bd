/*
 * Implements Dagger's MembersInjector contract for ActivityStatisticsPresenter, where
 * injectMembers acts on a presenter the caller has already constructed.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityStatisticsPresenter_MembersInjector implements MembersInjector<ActivityStatisticsPresenter> {
  @Override
  public void injectMembers(ActivityStatisticsPresenter instance) {
    throw null;
  }
}
