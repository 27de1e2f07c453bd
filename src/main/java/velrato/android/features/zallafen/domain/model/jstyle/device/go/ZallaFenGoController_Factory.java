package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger Factory bound to ZallaFenGoController; the generated component asks get() for instances.
 */
@DaggerGenerated
public final class ZallaFenGoController_Factory implements Factory {
  @Override
  public Object get() {
    new ZallaFenGoController();
    throw null;
  }
}
