/*
 * Implements Dagger's MembersInjector contract for ClubMemberRequester, the hook a Dagger
 * component calls to fill members of an existing instance.
 */
package velrato.android.common.domain.api.clubmember.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberRequester_MembersInjector
    implements MembersInjector<ClubMemberRequester> {
  @Override
  public void injectMembers(ClubMemberRequester instance) {
    throw null;
  }
}
