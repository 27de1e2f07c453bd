/*
 * Implements Dagger's MembersInjector contract for UserProfilePacketFactory, the type whose
 * existing instances injectMembers is declared to take.
 */
package velrato.android.features.zallafen.domain.model.onyx.request.write;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserProfilePacketFactory_MembersInjector implements MembersInjector<UserProfilePacketFactory> {
  @Override
  public void injectMembers(UserProfilePacketFactory instance) {
    throw null;
  }
}
