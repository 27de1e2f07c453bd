/*
 * Dagger MembersInjector for CheckInBarcodePresenter; injectMembers throws a NullPointerException
 * through throw null, so the presenter passed in gets no members set.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckInBarcodePresenter_MembersInjector implements MembersInjector<CheckInBarcodePresenter> {
  
  @Override
  public void injectMembers(CheckInBarcodePresenter instance) {
    throw null;
  }
}
