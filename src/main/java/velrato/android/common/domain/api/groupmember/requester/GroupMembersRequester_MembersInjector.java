/*
 * Dagger members injector whose injectMembers accepts any Object and casts it to
 * GroupMembersRequester, raising ClassCastException for other types.
 */
package velrato.android.common.domain.api.groupmember.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupMembersRequester_MembersInjector
    implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    GroupMembersRequester instance = (GroupMembersRequester) o;
    throw null;
  }
}
