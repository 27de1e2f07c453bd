/*
 * Dagger-generated members injector for MemberPermissionCleanTask, whose injectMembers(instance)
 * is Dagger's hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MemberPermissionCleanTask_MembersInjector implements MembersInjector<MemberPermissionCleanTask> {
  @Override
  public void injectMembers(MemberPermissionCleanTask instance) {
    throw null;
  }
}
