/*
 * Dagger MembersInjector for CheckInBarcodeCreateInteractor; injectMembers throws a
 * NullPointerException through throw null, so the given interactor gets no injected members.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckInBarcodeCreateInteractor_MembersInjector implements MembersInjector<CheckInBarcodeCreateInteractor> {
  
  @Override
  public void injectMembers(CheckInBarcodeCreateInteractor instance) {
    throw null;
  }
}
