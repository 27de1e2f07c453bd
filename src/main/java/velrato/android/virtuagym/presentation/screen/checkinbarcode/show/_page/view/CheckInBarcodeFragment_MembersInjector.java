/*
 * Implements Dagger's MembersInjector for CheckInBarcodeFragment; injectMembers sets no fields and
 * ends by throwing a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckInBarcodeFragment_MembersInjector implements MembersInjector<CheckInBarcodeFragment> {
  @Override
  public void injectMembers(CheckInBarcodeFragment instance) {
    throw null;
  }
}
