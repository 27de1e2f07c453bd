/*
 * Implements Dagger's Factory contract for ActivityStatisticsPresenter, whose get() is the
 * provider method Dagger calls whenever this presenter is requested.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityStatisticsPresenter_Factory implements Factory<ActivityStatisticsPresenter> {
  @Override
  public ActivityStatisticsPresenter get() {
    new ActivityStatisticsPresenter();
    throw null;
  }
}
