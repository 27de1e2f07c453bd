/*
 * Dagger Factory typed to CoachClientRepository, whose get() is declared to return that
 * repository.
 */
package velrato.android.coaching.domain.db.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientRepository_Factory implements Factory<CoachClientRepository> {
  @Override
  public CoachClientRepository get() {
    throw null;
  }
}
