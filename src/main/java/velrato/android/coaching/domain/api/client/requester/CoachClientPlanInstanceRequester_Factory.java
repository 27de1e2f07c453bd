/*
 * Dagger Factory whose get method throws a NullPointerException through throw null and never
 * returns an object.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientPlanInstanceRequester_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
