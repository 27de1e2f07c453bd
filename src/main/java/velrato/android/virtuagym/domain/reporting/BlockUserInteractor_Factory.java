/*
 * Dagger factory that supplies BlockUserInteractor objects, which need no dependencies to build.
 */
package velrato.android.virtuagym.domain.reporting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BlockUserInteractor_Factory implements Factory<BlockUserInteractor> {
  @Override
  public BlockUserInteractor get() {
    return new BlockUserInteractor();
  }

  public static final class InstanceHolder {
  }
}
