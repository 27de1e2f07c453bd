package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger Factory bound to ZallaFenGoHeartRateController; the component asks get() for instances.
 */
@DaggerGenerated
public final class ZallaFenGoHeartRateController_Factory implements Factory {
  @Override
  public Object get() {
    new ZallaFenGoHeartRateController();
    throw null;
  }
}
