/*
 * Implements Dagger's MembersInjector contract for ClubRequester, the hook a component calls to
 * fill members of an existing instance.
 */
package velrato.android.common.domain.api.club.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubRequester_MembersInjector implements MembersInjector<ClubRequester> {
  @Override
  public void injectMembers(ClubRequester instance) {
    throw null;
  }
}
