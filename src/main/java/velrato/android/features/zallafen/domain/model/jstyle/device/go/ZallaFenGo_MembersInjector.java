package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ZallaFenGo_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Instance must be a ZallaFenGo; any other type fails with ClassCastException.
    ZallaFenGo go = (ZallaFenGo) instance;
    throw null;
  }
}
