/*
 * Binds ClubCustomHomeScreenSettingsCleanTask to Dagger's Factory interface, whose get method
 * Dagger calls whenever it needs an instance of the task.
 */
package velrato.android.virtuagym.domain.cleaner.task.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubCustomHomeScreenSettingsCleanTask_Factory implements Factory<ClubCustomHomeScreenSettingsCleanTask> {
  @Override
  public ClubCustomHomeScreenSettingsCleanTask get() {
    throw null;
  }
}
