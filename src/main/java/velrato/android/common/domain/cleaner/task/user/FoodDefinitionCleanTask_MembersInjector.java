/*
 * Dagger members injector for FoodDefinitionCleanTask; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodDefinitionCleanTask_MembersInjector
    implements MembersInjector<FoodDefinitionCleanTask> {

  @Override
  public void injectMembers(FoodDefinitionCleanTask instance) {
    throw null;
  }
}
