/*
 * Implements Dagger's raw MembersInjector for the address form. injectMembers receives a plain
 * Object and casts it to CoachClientAddressForm, so any other instance fails with
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClientAddressForm_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientAddressForm form = (CoachClientAddressForm) instance;
    throw null;
  }
}
