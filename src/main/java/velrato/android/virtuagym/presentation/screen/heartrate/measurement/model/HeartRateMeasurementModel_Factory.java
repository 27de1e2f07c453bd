/*
 * Dagger Factory binding for HeartRateMeasurementModel; get(), its only method, takes no arguments
 * and is declared to return that model.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateMeasurementModel_Factory implements Factory<HeartRateMeasurementModel> {
  @Override
  public HeartRateMeasurementModel get() {
    throw null;
  }
}
