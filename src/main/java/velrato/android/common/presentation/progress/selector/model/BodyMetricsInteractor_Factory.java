/*
 * Supplies BodyMetricsInteractor instances to the Dagger graph through the Factory interface.
 */
package velrato.android.common.presentation.progress.selector.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BodyMetricsInteractor_Factory implements Factory<BodyMetricsInteractor> {
  @Override
  public BodyMetricsInteractor get() {
    // Uses the no-argument constructor, so every get() call yields a new, separate instance.
    return new BodyMetricsInteractor();
  }
}
