/*
 * Dagger Factory binding for HeartRateMeasurementDraftDataFactory; Factory extends Provider, so
 * this class can be used wherever a Provider of that type is expected.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateMeasurementDraftDataFactory_Factory implements Factory<HeartRateMeasurementDraftDataFactory> {
  @Override
  public HeartRateMeasurementDraftDataFactory get() {
    throw null;
  }
}
