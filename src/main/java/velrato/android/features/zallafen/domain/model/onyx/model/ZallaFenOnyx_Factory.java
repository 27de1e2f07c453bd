package velrato.android.features.zallafen.domain.model.onyx.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyx; a new instance is made per request.
 */
@DaggerGenerated
public final class ZallaFenOnyx_Factory implements Factory<ZallaFenOnyx> {
  @Override
  public ZallaFenOnyx get() {
    throw null;
  }
}
