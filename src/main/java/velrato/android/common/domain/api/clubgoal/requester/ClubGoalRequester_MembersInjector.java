/*
 * Implements Dagger's MembersInjector contract for ClubGoalRequester, the hook a Dagger component
 * calls to fill members of an existing instance.
 */
package velrato.android.common.domain.api.clubgoal.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubGoalRequester_MembersInjector
    implements MembersInjector<ClubGoalRequester> {
  @Override
  public void injectMembers(ClubGoalRequester instance) {
    throw null;
  }
}
