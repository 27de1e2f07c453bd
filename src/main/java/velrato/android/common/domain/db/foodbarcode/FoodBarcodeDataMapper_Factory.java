/*
 * Dagger-generated Factory that supplies FoodBarcodeDataMapper instances through the mapper's
 * no-argument constructor.
 */
package velrato.android.common.domain.db.foodbarcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodBarcodeDataMapper_Factory implements Factory<FoodBarcodeDataMapper> {
  @Override
  public FoodBarcodeDataMapper get() {
    // Each call builds a fresh mapper, and nothing is cached between calls.
    return new FoodBarcodeDataMapper();
  }

  public static final class InstanceHolder {
  }
}
