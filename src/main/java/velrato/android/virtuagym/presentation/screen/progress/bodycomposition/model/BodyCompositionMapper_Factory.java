/*
 * Dagger Factory through which the graph asks for a BodyCompositionMapper.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyCompositionMapper_Factory implements Factory<BodyCompositionMapper> {
  @Override
  public BodyCompositionMapper get() {
    // With throw null, get() fails with a NullPointerException instead of returning.
    throw null;
  }
}
