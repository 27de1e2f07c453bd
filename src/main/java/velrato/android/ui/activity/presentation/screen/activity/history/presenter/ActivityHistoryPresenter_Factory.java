/*
 * Dagger Factory for ActivityHistoryPresenter; get() starts by invoking the presenter's
 * no-argument constructor each time a presenter is requested.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHistoryPresenter_Factory implements Factory<ActivityHistoryPresenter> {
  @Override
  public ActivityHistoryPresenter get() {
    new ActivityHistoryPresenter();
    throw null;
  }
}
