package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Injects fields into a ZallaFenGoService that Dagger did not construct itself.
 */
@DaggerGenerated
public final class ZallaFenGoService_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ZallaFenGoService service = (ZallaFenGoService) instance;
    throw null;
  }
}
