/*
 * Implements Dagger's MembersInjector contract for FitnessPreloader: injectMembers receives an
 * instance that already exists, for its members to be filled.
 */
package velrato.android.virtuagym.domain.preload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FitnessPreloader_MembersInjector implements MembersInjector<FitnessPreloader> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(FitnessPreloader instance) {
    throw null;
  }
}
