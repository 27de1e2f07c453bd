package velrato.android.features.zallafen.domain.model.onyx;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxSeController; it runs on an already constructed
 * controller.
 */
@DaggerGenerated
public final class ZallaFenOnyxSeController_MembersInjector implements MembersInjector<ZallaFenOnyxSeController> {
  @Override
  public void injectMembers(ZallaFenOnyxSeController instance) {
    throw null;
  }
}
