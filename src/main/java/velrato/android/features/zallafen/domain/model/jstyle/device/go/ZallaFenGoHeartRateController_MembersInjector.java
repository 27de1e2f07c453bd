package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ZallaFenGoHeartRateController_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Instance must be a ZallaFenGoHeartRateController; any other type fails this cast with
    // ClassCastException.
    ZallaFenGoHeartRateController controller = (ZallaFenGoHeartRateController) instance;
    throw null;
  }
}
