/*
 * Dagger Factory typed to CoachClientDataMapper, whose get() is declared to return that mapper.
 */
package velrato.android.coaching.domain.db.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientDataMapper_Factory implements Factory<CoachClientDataMapper> {
  @Override
  public CoachClientDataMapper get() {
    throw null;
  }
}
