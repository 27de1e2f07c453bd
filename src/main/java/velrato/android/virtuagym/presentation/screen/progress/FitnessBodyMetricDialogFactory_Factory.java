/*
 * Dagger Factory through which the injection graph asks for a FitnessBodyMetricDialogFactory.
 */
package velrato.android.virtuagym.presentation.screen.progress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FitnessBodyMetricDialogFactory_Factory implements Factory<FitnessBodyMetricDialogFactory> {
  @Override
  public FitnessBodyMetricDialogFactory get() {
    // In Java, throw null raises a NullPointerException, so every call fails and no instance
    // reaches the caller.
    throw null;
  }
}
