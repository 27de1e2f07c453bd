/*
 * Dagger-generated factory that builds a new GroupOverviewBus on each get() call and caches
 * nothing, so sharing one bus is up to the caller.
 */
package velrato.android.virtuagym.presentation.screen.group.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupOverviewBus_Factory implements Factory {
  @Override
  public Object get() {
    return new GroupOverviewBus();
  }

  public static final class InstanceHolder {
  }
}
