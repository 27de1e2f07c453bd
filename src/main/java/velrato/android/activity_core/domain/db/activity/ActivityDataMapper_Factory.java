/*
 * Dagger Factory for ActivityDataMapper whose get() throws a NullPointerException and never
 * returns an instance.
 */
package velrato.android.activity_core.domain.db.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDataMapper_Factory implements Factory<ActivityDataMapper> {
  @Override
  public ActivityDataMapper get() {
    throw null;
  }
}
