/*
 * Dagger Factory whose get method constructs a CoachApiClient, discards it, then throws a
 * NullPointerException.
 */
package velrato.android.coaching.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachApiClient_Factory implements Factory {
  @Override
  public Object get() {
    new CoachApiClient();
    throw null;
  }
}
