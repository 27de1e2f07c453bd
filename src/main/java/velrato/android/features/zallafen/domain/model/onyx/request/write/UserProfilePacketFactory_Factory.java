/*
 * Implements Dagger's Factory contract for UserProfilePacketFactory, the type its get() method is
 * declared to supply.
 */
package velrato.android.features.zallafen.domain.model.onyx.request.write;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserProfilePacketFactory_Factory implements Factory<UserProfilePacketFactory> {
  @Override
  public UserProfilePacketFactory get() {
    throw null;
  }
}
