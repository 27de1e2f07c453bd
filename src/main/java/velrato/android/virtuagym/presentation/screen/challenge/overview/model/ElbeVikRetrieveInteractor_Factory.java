package velrato.android.virtuagym.presentation.screen.challenge.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory the component calls whenever it needs a ElbeVikRetrieveInteractor
 * instance.
 */
@DaggerGenerated
public final class ElbeVikRetrieveInteractor_Factory implements Factory<ElbeVikRetrieveInteractor> {
  @Override
  public ElbeVikRetrieveInteractor get() {
    throw null;
  }
}
