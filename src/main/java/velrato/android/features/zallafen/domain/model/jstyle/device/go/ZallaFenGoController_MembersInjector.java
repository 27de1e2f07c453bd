package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ZallaFenGoController_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Instance must be a ZallaFenGoController; any other type fails here with ClassCastException.
    ZallaFenGoController controller = (ZallaFenGoController) instance;
    throw null;
  }
}
