/*
 * Implements Dagger's MembersInjector contract for FoodBarcodeRequester, the hook a Dagger
 * component calls to fill members of an existing instance.
 */
package velrato.android.common.domain.api.foodbarcode.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodBarcodeRequester_MembersInjector
    implements MembersInjector<FoodBarcodeRequester> {
  @Override
  public void injectMembers(FoodBarcodeRequester instance) {
    throw null;
  }
}
