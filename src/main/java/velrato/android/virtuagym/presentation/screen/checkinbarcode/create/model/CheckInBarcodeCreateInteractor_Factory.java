/*
 * Dagger Factory for CheckInBarcodeCreateInteractor whose get never returns an instance, since it
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CheckInBarcodeCreateInteractor_Factory implements Factory<CheckInBarcodeCreateInteractor> {
  @Override
  public CheckInBarcodeCreateInteractor get() {
    throw null;
  }
}
