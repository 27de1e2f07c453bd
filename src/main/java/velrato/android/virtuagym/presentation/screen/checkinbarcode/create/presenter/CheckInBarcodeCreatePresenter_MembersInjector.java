/*
 * Dagger MembersInjector for CheckInBarcodeCreatePresenter; injectMembers throws a
 * NullPointerException through throw null, so the presenter gets no members set by it.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckInBarcodeCreatePresenter_MembersInjector implements MembersInjector<CheckInBarcodeCreatePresenter> {
  
  @Override
  public void injectMembers(CheckInBarcodeCreatePresenter instance) {
    throw null;
  }
}
