/*
 * Binds ClubNavigationItemsCleanTask to Dagger's Factory interface, whose get method Dagger calls
 * whenever it needs the task.
 */
package velrato.android.virtuagym.domain.cleaner.task.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubNavigationItemsCleanTask_Factory implements Factory<ClubNavigationItemsCleanTask> {
  @Override
  public ClubNavigationItemsCleanTask get() {
    throw null;
  }
}
