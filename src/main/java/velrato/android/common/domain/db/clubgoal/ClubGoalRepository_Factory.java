/*
 * Dagger-generated Factory registered for ClubGoalRepository; the component calls get() whenever a
 * dependent needs that type.
 */
package velrato.android.common.domain.db.clubgoal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubGoalRepository_Factory implements Factory<ClubGoalRepository> {
  @Override
  public ClubGoalRepository get() {
    throw null;
  }
}
