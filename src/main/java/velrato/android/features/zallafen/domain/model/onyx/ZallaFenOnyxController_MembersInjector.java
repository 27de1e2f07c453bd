package velrato.android.features.zallafen.domain.model.onyx;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxController; it runs on an already constructed
 * controller.
 */
@DaggerGenerated
public final class ZallaFenOnyxController_MembersInjector implements MembersInjector<ZallaFenOnyxController> {
  @Override
  public void injectMembers(ZallaFenOnyxController instance) {
    throw null;
  }
}
