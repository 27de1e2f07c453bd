package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger Factory bound to ZallaFenGoCommandFactory; the generated component asks get() for
 * instances.
 */
@DaggerGenerated
public final class ZallaFenGoCommandFactory_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
