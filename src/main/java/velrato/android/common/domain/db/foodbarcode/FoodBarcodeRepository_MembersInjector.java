/*
 * Dagger-generated MembersInjector for FoodBarcodeRepository, which Dagger calls with an existing
 * instance to fill its injected members after construction.
 */
package velrato.android.common.domain.db.foodbarcode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodBarcodeRepository_MembersInjector implements MembersInjector<FoodBarcodeRepository> {
  @Override
  public void injectMembers(FoodBarcodeRepository desiredObject) {
    throw null;
  }
}
