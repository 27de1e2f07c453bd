/*
 * Dagger-generated Factory that supplies ClubGoalDataMapper instances to the dependency graph
 * through the mapper's no-argument constructor.
 */
package velrato.android.common.domain.db.clubgoal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubGoalDataMapper_Factory implements Factory<ClubGoalDataMapper> {
  @Override
  public ClubGoalDataMapper get() {
    // Each call builds a new mapper, and nothing is cached between calls.
    return new ClubGoalDataMapper();
  }

  public static final class InstanceHolder {
  }
}
