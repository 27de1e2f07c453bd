package velrato.android.features.zallafen.domain.model.pulse;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenPulse; it fills fields on an existing instance.
 */
@DaggerGenerated
public final class ZallaFenPulse_MembersInjector implements MembersInjector<ZallaFenPulse> {
  @Override
  public void injectMembers(ZallaFenPulse instance) {
    throw null;
  }
}
