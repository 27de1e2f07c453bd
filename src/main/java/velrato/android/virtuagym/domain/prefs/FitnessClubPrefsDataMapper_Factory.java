/*
 * Implements Dagger's Factory contract for FitnessClubPrefsDataMapper, with get() as the method
 * callers use to obtain one.
 */
package velrato.android.virtuagym.domain.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FitnessClubPrefsDataMapper_Factory implements Factory<FitnessClubPrefsDataMapper> {
  @Override
  public FitnessClubPrefsDataMapper get() {
    throw null;
  }
}
