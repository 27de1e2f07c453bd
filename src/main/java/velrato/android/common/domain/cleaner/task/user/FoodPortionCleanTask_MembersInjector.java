/*
 * Dagger members injector for FoodPortionCleanTask; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodPortionCleanTask_MembersInjector
    implements MembersInjector<FoodPortionCleanTask> {

  @Override
  public void injectMembers(FoodPortionCleanTask instance) {
    throw null;
  }
}
