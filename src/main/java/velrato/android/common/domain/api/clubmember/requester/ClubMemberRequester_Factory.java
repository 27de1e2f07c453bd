/*
 * Implements Dagger's Factory contract for ClubMemberRequester, the hook a component calls through
 * get() for that type.
 */
package velrato.android.common.domain.api.clubmember.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberRequester_Factory implements Factory<ClubMemberRequester> {
  @Override
  public ClubMemberRequester get() {
    throw null;
  }
}
