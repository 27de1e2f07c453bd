/*
 * Dagger MembersInjector for CheckInCheckInBarcodeCreateActivity; calling injectMembers throws a
 * NullPointerException through throw null, so no field of the activity is injected here.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckInCheckInBarcodeCreateActivity_MembersInjector implements MembersInjector<CheckInCheckInBarcodeCreateActivity> {
  
  @Override
  public void injectMembers(CheckInCheckInBarcodeCreateActivity instance) {
    throw null;
  }
}
