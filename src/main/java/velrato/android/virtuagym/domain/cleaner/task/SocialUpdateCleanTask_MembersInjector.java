/*
 * Implements Dagger's MembersInjector for SocialUpdateCleanTask, with unchecked and raw-type
 * compiler warnings suppressed across the whole class.
 */
package velrato.android.virtuagym.domain.cleaner.task;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialUpdateCleanTask_MembersInjector implements MembersInjector<SocialUpdateCleanTask> {
  @Override
  public void injectMembers(SocialUpdateCleanTask instance) {
    throw null;
  }
}
