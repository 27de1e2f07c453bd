/*
 * Dagger-generated factory for HeartRateMeasureModel whose get() builds no instance before
 * reaching the throw below.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HeartRateMeasureModel_Factory implements Factory {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
