/*
 * Implements Dagger's MembersInjector contract for FitnessClubPrefsDataMapper: injectMembers
 * receives an instance that already exists, whose injectable members are then to be filled.
 */
package velrato.android.virtuagym.domain.prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FitnessClubPrefsDataMapper_MembersInjector implements MembersInjector<FitnessClubPrefsDataMapper> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(FitnessClubPrefsDataMapper instance) {
    throw null;
  }
}
