/*
 * Binds SocialUpdateCleanTask to Dagger's Factory interface, whose get method Dagger calls when it
 * needs the task.
 */
package velrato.android.virtuagym.domain.cleaner.task;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SocialUpdateCleanTask_Factory implements Factory<SocialUpdateCleanTask> {
  @Override
  public SocialUpdateCleanTask get() {
    throw null;
  }
}
