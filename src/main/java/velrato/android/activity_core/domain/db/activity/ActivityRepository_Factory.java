/*
 * Dagger Factory for ActivityRepository whose get() throws a NullPointerException and never
 * returns a repository.
 */
package velrato.android.activity_core.domain.db.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityRepository_Factory implements Factory<ActivityRepository> {
  @Override
  public ActivityRepository get() {
    throw null;
  }
}
