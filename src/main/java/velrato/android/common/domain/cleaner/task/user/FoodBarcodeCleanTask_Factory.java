/*
 * Dagger factory for FoodBarcodeCleanTask; the generated component calls get whenever this type
 * must be supplied.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodBarcodeCleanTask_Factory implements Factory<FoodBarcodeCleanTask> {
  @Override
  public FoodBarcodeCleanTask get() {
    throw null;
  }
}
