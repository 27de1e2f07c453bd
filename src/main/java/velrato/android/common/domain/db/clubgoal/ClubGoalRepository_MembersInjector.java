/*
 * Dagger-generated MembersInjector for ClubGoalRepository; Dagger calls injectMembers on an object
 * that already exists, to fill its injected members.
 */
package velrato.android.common.domain.db.clubgoal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubGoalRepository_MembersInjector implements MembersInjector<ClubGoalRepository> {
  @Override
  public void injectMembers(ClubGoalRepository desiredObject) {
    throw null;
  }
}
