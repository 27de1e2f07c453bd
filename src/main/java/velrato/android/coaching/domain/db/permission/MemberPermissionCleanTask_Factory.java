/*
 * Dagger-generated factory type that declares, through Factory's get(), how the graph obtains a
 * MemberPermissionCleanTask.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberPermissionCleanTask_Factory implements Factory<MemberPermissionCleanTask> {
  @Override
  public MemberPermissionCleanTask get() {
    throw null;
  }
}
