package velrato.android.features.zallafen.domain.model.onyx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxSeController; each get() call makes a new controller, with no
 * caching.
 */
@DaggerGenerated
public final class ZallaFenOnyxSeController_Factory implements Factory<ZallaFenOnyxSeController> {
  @Override
  public ZallaFenOnyxSeController get() {
    new ZallaFenOnyxSeController();
    throw null;
  }
}
