/*
 * Implements Dagger's MembersInjector contract for ActivityStatisticsView, applying injection to a
 * view instance supplied by the caller rather than created here.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityStatisticsView_MembersInjector implements MembersInjector<ActivityStatisticsView> {
  @Override
  public void injectMembers(ActivityStatisticsView instance) {
    throw null;
  }
}
