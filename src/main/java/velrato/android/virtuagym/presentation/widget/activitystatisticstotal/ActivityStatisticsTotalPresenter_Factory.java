/*
 * Serves as the Dagger Factory, the provider type, for ActivityStatisticsTotalPresenter.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityStatisticsTotalPresenter_Factory implements Factory<ActivityStatisticsTotalPresenter> {
  // A presenter is constructed and at once discarded, then the method throws a
  // NullPointerException, so callers never get a value.
  @Override
  public ActivityStatisticsTotalPresenter get() {
    new ActivityStatisticsTotalPresenter();
    throw null;
  }
}
