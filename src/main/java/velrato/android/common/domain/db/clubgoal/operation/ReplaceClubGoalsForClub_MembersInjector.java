/*
 * Dagger-generated MembersInjector for ReplaceClubGoalsForClub, used to fill the injected members
 * of an instance that is already built rather than to construct one.
 */
package velrato.android.common.domain.db.clubgoal.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplaceClubGoalsForClub_MembersInjector implements MembersInjector<ReplaceClubGoalsForClub> {
  @Override
  public void injectMembers(ReplaceClubGoalsForClub desiredObject) {
    throw null;
  }
}
