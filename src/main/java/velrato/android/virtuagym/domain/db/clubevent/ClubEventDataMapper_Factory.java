/*
 * Provides ClubEventDataMapper through Dagger's Factory interface; get builds a fresh mapper on
 * each call using its no-argument constructor, and InstanceHolder is empty.
 */
package velrato.android.virtuagym.domain.db.clubevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubEventDataMapper_Factory implements Factory<ClubEventDataMapper> {
  @Override
  public ClubEventDataMapper get() {
    return new ClubEventDataMapper();
  }

  public static final class InstanceHolder {
  }
}
