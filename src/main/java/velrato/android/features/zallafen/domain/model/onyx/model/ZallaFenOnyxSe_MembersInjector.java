package velrato.android.features.zallafen.domain.model.onyx.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxSe; it fills fields on an existing instance.
 */
@DaggerGenerated
public final class ZallaFenOnyxSe_MembersInjector implements MembersInjector<ZallaFenOnyxSe> {
  @Override
  public void injectMembers(ZallaFenOnyxSe instance) {
    throw null;
  }
}
