package velrato.android.features.zallafen.domain.model.pulse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenPulseHeartRateController; a new controller is made per request.
 */
@DaggerGenerated
public final class ZallaFenPulseHeartRateController_Factory implements Factory<ZallaFenPulseHeartRateController> {
  @Override
  public ZallaFenPulseHeartRateController get() {
    new ZallaFenPulseHeartRateController();
    throw null;
  }
}
