/*
 * Dagger factory typed to ClubFeaturesCleanTask, through which the injection graph obtains that
 * clean task.
 */
package velrato.android.common.domain.cleaner.task.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubFeaturesCleanTask_Factory implements Factory<ClubFeaturesCleanTask> {
  @Override
  public ClubFeaturesCleanTask get() {
    throw null;
  }
}
