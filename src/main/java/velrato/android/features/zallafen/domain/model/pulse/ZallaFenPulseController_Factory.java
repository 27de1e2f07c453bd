package velrato.android.features.zallafen.domain.model.pulse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenPulseController; each get() returns a new controller, not a shared
 * one.
 */
@DaggerGenerated
public final class ZallaFenPulseController_Factory implements Factory<ZallaFenPulseController> {
  @Override
  public ZallaFenPulseController get() {
    return new ZallaFenPulseController();
  }

  public static final class InstanceHolder {
  }
}
