/*
 * Dagger Factory through which the graph asks for a BodyCompositionListItemMapper.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyCompositionListItemMapper_Factory
    implements Factory<BodyCompositionListItemMapper> {
  @Override
  public BodyCompositionListItemMapper get() {
    // throw null raises a NullPointerException, so get() never returns a mapper.
    throw null;
  }
}
