/*
 * Implements Dagger's Factory contract for ActivityStatisticsInteractor, making get() the provider
 * method through which Dagger obtains this interactor.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityStatisticsInteractor_Factory implements Factory<ActivityStatisticsInteractor> {
  @Override
  public ActivityStatisticsInteractor get() {
    throw null;
  }
}
