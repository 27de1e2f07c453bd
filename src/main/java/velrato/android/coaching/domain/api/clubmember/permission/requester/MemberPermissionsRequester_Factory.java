/*
 * Dagger-generated factory type that declares, through Factory's get(), how the dependency graph
 * obtains a MemberPermissionsRequester.
 */
package velrato.android.coaching.domain.api.clubmember.permission.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberPermissionsRequester_Factory implements Factory<MemberPermissionsRequester> {
  @Override
  public MemberPermissionsRequester get() {
    throw null;
  }
}
