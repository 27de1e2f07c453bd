/*
 * Implements Dagger's Factory contract for FoodBarcodeRequester, the hook a Dagger component calls
 * through get() for that type.
 */
package velrato.android.common.domain.api.foodbarcode.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodBarcodeRequester_Factory
    implements Factory<FoodBarcodeRequester> {
  @Override
  public FoodBarcodeRequester get() {
    throw null;
  }
}
