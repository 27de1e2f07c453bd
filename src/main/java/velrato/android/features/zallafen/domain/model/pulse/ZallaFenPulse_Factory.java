package velrato.android.features.zallafen.domain.model.pulse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenPulse; a new instance is made per request.
 */
@DaggerGenerated
public final class ZallaFenPulse_Factory implements Factory<ZallaFenPulse> {
  @Override
  public ZallaFenPulse get() {
    throw null;
  }
}
