/*
 * Dagger-generated members injector for ClubMemberCoachesRequester, whose injectMembers(instance)
 * is Dagger's hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberCoachesRequester_MembersInjector implements MembersInjector<ClubMemberCoachesRequester> {
  @Override
  public void injectMembers(ClubMemberCoachesRequester instance) {
    throw null;
  }
}
