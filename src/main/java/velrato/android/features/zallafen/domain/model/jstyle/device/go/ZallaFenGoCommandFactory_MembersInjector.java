package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ZallaFenGoCommandFactory_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Instance must be a ZallaFenGoCommandFactory; any other type fails with ClassCastException.
    ZallaFenGoCommandFactory factory = (ZallaFenGoCommandFactory) instance;
    throw null;
  }
}
