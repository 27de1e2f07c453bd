/*
 * Dagger MembersInjector for CheckInBarcodeGetInteractor; injectMembers ignores the passed
 * instance and always finishes by throwing a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckInBarcodeGetInteractor_MembersInjector implements MembersInjector<CheckInBarcodeGetInteractor> {
  @Override
  public void injectMembers(CheckInBarcodeGetInteractor instance) {
    throw null;
  }
}
