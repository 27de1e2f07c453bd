/*
 * Dagger-generated factory type that declares, through Factory's get(), how the dependency graph
 * obtains a ClubMemberCoachesRequester.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberCoachesRequester_Factory implements Factory<ClubMemberCoachesRequester> {
  @Override
  public ClubMemberCoachesRequester get() {
    throw null;
  }
}
