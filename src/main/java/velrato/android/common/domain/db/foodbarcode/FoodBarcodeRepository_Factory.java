/*
 * Dagger-generated Factory registered for FoodBarcodeRepository; the component calls get()
 * whenever a dependent needs that type.
 */
package velrato.android.common.domain.db.foodbarcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodBarcodeRepository_Factory implements Factory<FoodBarcodeRepository> {
  @Override
  public FoodBarcodeRepository get() {
    throw null;
  }
}
