/*
 * Supplies MemberPermissionsRepository to Dagger through get(), which calls the no-argument
 * constructor each time, so every caller receives a distinct object.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberPermissionsRepository_Factory implements Factory<MemberPermissionsRepository> {
  @Override
  public MemberPermissionsRepository get() {
    // No caching here: two calls to get() yield two separate repositories, so any sharing must
    // come from a scope elsewhere.
    return new MemberPermissionsRepository();
  }

  public static final class InstanceHolder {
  }
}
