/*
 * Supplies MemberPermissionsDataMapper to Dagger through get(), which calls the no-argument
 * constructor each time, so every caller receives a distinct object.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberPermissionsDataMapper_Factory implements Factory<MemberPermissionsDataMapper> {
  @Override
  public MemberPermissionsDataMapper get() {
    // No caching here: two calls to get() yield two separate mappers, so any sharing must come
    // from a scope elsewhere.
    return new MemberPermissionsDataMapper();
  }

  public static final class InstanceHolder {
  }
}
