/*
 * Implements Dagger's Factory contract for FitnessPreloader, with get() as the method callers use
 * to obtain one.
 */
package velrato.android.virtuagym.domain.preload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FitnessPreloader_Factory implements Factory<FitnessPreloader> {
  @Override
  public FitnessPreloader get() {
    new FitnessPreloader();
    throw null;
  }
}
