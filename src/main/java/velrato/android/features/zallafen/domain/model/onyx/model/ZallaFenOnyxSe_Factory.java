package velrato.android.features.zallafen.domain.model.onyx.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxSe; a new instance is made per request.
 */
@DaggerGenerated
public final class ZallaFenOnyxSe_Factory implements Factory<ZallaFenOnyxSe> {
  @Override
  public ZallaFenOnyxSe get() {
    throw null;
  }
}
