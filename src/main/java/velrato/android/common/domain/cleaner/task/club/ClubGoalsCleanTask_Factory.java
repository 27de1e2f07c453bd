/*
 * Dagger factory for ClubGoalsCleanTask; the generated component calls get whenever this type must
 * be supplied.
 */
package velrato.android.common.domain.cleaner.task.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubGoalsCleanTask_Factory implements Factory<ClubGoalsCleanTask> {
  @Override
  public ClubGoalsCleanTask get() {
    throw null;
  }
}
