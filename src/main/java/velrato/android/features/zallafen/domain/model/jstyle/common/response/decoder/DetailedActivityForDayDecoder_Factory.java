/*
 * Dagger factory for DetailedActivityForDayDecoder: each get() call returns a fresh instance,
 * since the decoder takes no constructor arguments.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DetailedActivityForDayDecoder_Factory implements Factory {
  @Override
  public Object get() {
    return new DetailedActivityForDayDecoder();
  }

  public static final class InstanceHolder {
  }
}
