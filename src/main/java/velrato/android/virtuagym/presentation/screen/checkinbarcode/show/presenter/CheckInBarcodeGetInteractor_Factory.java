/*
 * Dagger Factory for CheckInBarcodeGetInteractor; get() constructs an instance, discards it, then
 * throws a NullPointerException, so no value is returned.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CheckInBarcodeGetInteractor_Factory implements Factory<CheckInBarcodeGetInteractor> {
  @Override
  public CheckInBarcodeGetInteractor get() {
    new CheckInBarcodeGetInteractor();
    throw null;
  }
}
