package velrato.android.features.zallafen.domain.model.onyx.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyx; it fills fields on an existing instance.
 */
@DaggerGenerated
public final class ZallaFenOnyx_MembersInjector implements MembersInjector<ZallaFenOnyx> {
  @Override
  public void injectMembers(ZallaFenOnyx instance) {
    throw null;
  }
}
