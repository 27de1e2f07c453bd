/*
 * Dagger Factory whose get method throws a NullPointerException through throw null and never
 * returns an object.
 */
package velrato.android.activity_core.domain.sync.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SendDeletedPlanInstances_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
