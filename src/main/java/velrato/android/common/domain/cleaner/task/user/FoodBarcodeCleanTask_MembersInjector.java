/*
 * Dagger members injector for FoodBarcodeCleanTask; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodBarcodeCleanTask_MembersInjector
    implements MembersInjector<FoodBarcodeCleanTask> {

  @Override
  public void injectMembers(FoodBarcodeCleanTask instance) {
    throw null;
  }
}
