/*
 * Dagger-generated members injector for MemberPermissionsRequester, whose injectMembers(instance)
 * is Dagger's hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.api.clubmember.permission.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MemberPermissionsRequester_MembersInjector implements MembersInjector<MemberPermissionsRequester> {
  @Override
  public void injectMembers(MemberPermissionsRequester instance) {
    throw null;
  }
}
