/*
 * Dagger Factory whose get builds a new GroupDetailBus on every call, so this factory keeps no
 * instance shared between calls.
 */
package velrato.android.virtuagym.presentation.screen.group.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupDetailBus_Factory implements Factory {
  @Override
  public Object get() {
    return new GroupDetailBus();
  }

  public static final class InstanceHolder {}
}
