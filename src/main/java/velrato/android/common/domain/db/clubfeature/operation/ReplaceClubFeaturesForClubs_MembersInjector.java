/*
 * Implements Dagger's MembersInjector for ReplaceClubFeaturesForClubs, with a single injectMembers
 * method that receives the object whose members it handles.
 */
package velrato.android.common.domain.db.clubfeature.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplaceClubFeaturesForClubs_MembersInjector implements MembersInjector<ReplaceClubFeaturesForClubs> {
  @Override
  public void injectMembers(ReplaceClubFeaturesForClubs desiredObject) {
    throw null;
  }
}
