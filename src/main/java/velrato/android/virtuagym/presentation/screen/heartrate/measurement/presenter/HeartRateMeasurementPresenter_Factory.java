/*
 * Dagger Factory binding for HeartRateMeasurementPresenter, implementing Factory so the component
 * can treat it as a Provider and call get() when it needs one.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateMeasurementPresenter_Factory implements Factory<HeartRateMeasurementPresenter> {
  @Override
  public HeartRateMeasurementPresenter get() {
    new HeartRateMeasurementPresenter();
    throw null;
  }
}
