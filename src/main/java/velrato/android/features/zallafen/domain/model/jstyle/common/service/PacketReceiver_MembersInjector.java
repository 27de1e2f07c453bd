/*
 * Dagger members injector for PacketReceiver: injectMembers takes an existing receiver as Object
 * and casts it, so other types throw ClassCastException.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PacketReceiver_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    PacketReceiver receiver = (PacketReceiver) instance;
    throw null;
  }
}
