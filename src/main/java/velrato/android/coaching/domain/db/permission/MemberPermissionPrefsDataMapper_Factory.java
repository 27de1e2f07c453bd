/*
 * Dagger-generated factory type that declares, through Factory's get(), how the graph obtains a
 * MemberPermissionPrefsDataMapper.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberPermissionPrefsDataMapper_Factory implements Factory<MemberPermissionPrefsDataMapper> {
  @Override
  public MemberPermissionPrefsDataMapper get() {
    throw null;
  }
}
