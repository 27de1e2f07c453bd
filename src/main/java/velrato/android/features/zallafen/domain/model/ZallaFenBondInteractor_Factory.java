package velrato.android.features.zallafen.domain.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger Factory bound to ZallaFenBondInteractor; the generated component asks get() for
 * instances.
 */
@DaggerGenerated
public final class ZallaFenBondInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
