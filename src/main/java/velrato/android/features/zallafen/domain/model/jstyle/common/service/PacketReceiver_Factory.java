/*
 * Dagger factory for PacketReceiver, whose get() begins by constructing a PacketReceiver through
 * its no-argument constructor.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PacketReceiver_Factory implements Factory {
  @Override
  public Object get() {
    new PacketReceiver();
    throw null;
  }
}
