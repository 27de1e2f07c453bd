/*
 * Dagger Factory that builds a BodyCompositionListItemFactory with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyCompositionListItemFactory_Factory
    implements Factory<BodyCompositionListItemFactory> {
  @Override
  public BodyCompositionListItemFactory get() {
    // Each get() call returns a fresh instance, since nothing here caches or shares it.
    return new BodyCompositionListItemFactory();
  }

  public static final class InstanceHolder {
  }
}
