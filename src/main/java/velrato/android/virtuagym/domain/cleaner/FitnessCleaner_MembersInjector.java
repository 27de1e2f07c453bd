/*
 * Implements Dagger's MembersInjector for FitnessCleaner, with unchecked and raw-type compiler
 * warnings suppressed for the class.
 */
package velrato.android.virtuagym.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessCleaner_MembersInjector implements MembersInjector<FitnessCleaner> {
  @Override
  public void injectMembers(FitnessCleaner instance) {
    throw null;
  }
}
