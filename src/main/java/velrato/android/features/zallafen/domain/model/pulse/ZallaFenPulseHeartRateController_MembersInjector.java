package velrato.android.features.zallafen.domain.model.pulse;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenPulseHeartRateController; it fills fields on an existing
 * controller.
 */
@DaggerGenerated
public final class ZallaFenPulseHeartRateController_MembersInjector implements MembersInjector<ZallaFenPulseHeartRateController> {
  @Override
  public void injectMembers(ZallaFenPulseHeartRateController instance) {
    throw null;
  }
}
