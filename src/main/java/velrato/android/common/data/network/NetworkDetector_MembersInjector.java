/*
 * Dagger members injector for NetworkDetector; injectMembers throws NullPointerException on every
 * call and sets no fields.
 */
package velrato.android.common.data.network;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NetworkDetector_MembersInjector implements MembersInjector<NetworkDetector> {
  @Override
  public void injectMembers(NetworkDetector instance) {
    throw new NullPointerException();
  }
}
