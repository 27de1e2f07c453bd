/*
 * Dagger factory for ClubsCleanTask; the generated component calls get whenever this type must be
 * supplied.
 */
package velrato.android.common.domain.cleaner.task.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubsCleanTask_Factory implements Factory<ClubsCleanTask> {
  @Override
  public ClubsCleanTask get() {
    throw null;
  }
}
