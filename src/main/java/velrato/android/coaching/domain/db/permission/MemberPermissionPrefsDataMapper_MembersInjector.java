/*
 * Dagger-generated members injector for MemberPermissionPrefsDataMapper, whose
 * injectMembers(instance) is Dagger's hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MemberPermissionPrefsDataMapper_MembersInjector implements MembersInjector<MemberPermissionPrefsDataMapper> {
  @Override
  public void injectMembers(MemberPermissionPrefsDataMapper instance) {
    throw null;
  }
}
