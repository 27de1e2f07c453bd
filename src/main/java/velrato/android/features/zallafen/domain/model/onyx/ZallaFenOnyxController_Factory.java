package velrato.android.features.zallafen.domain.model.onyx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxController; each get() call makes a new controller, with no
 * caching.
 */
@DaggerGenerated
public final class ZallaFenOnyxController_Factory implements Factory<ZallaFenOnyxController> {
  @Override
  public ZallaFenOnyxController get() {
    new ZallaFenOnyxController();
    throw null;
  }
}
