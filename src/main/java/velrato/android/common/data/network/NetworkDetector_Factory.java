/*
 * Dagger factory for NetworkDetector; each get call throws NullPointerException and returns no
 * instance.
 */
package velrato.android.common.data.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NetworkDetector_Factory implements Factory<NetworkDetector> {

  @Override
  public NetworkDetector get() {
    throw new NullPointerException();
  }
}
