/*
 * Dagger MembersInjector for CheckInBarcodeDeleteInteractor; every call to injectMembers ends in a
 * NullPointerException from throw null, so no member gets injected.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckInBarcodeDeleteInteractor_MembersInjector implements MembersInjector<CheckInBarcodeDeleteInteractor> {
  @Override
  public void injectMembers(CheckInBarcodeDeleteInteractor instance) {
    throw null;
  }
}
