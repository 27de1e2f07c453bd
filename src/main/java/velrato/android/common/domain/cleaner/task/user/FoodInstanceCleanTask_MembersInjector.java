/*
 * Dagger members injector typed to FoodInstanceCleanTask, whose internal lateinit
 * foodInstanceDataMapper is its @Inject member.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodInstanceCleanTask_MembersInjector
    implements MembersInjector<FoodInstanceCleanTask> {

  @Override
  public void injectMembers(FoodInstanceCleanTask instance) {
    throw null;
  }
}
