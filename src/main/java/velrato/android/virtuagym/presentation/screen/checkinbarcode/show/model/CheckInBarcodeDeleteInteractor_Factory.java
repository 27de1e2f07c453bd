/*
 * Dagger Factory for CheckInBarcodeDeleteInteractor; each call to get() throws a
 * NullPointerException through throw null and returns no instance.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CheckInBarcodeDeleteInteractor_Factory implements Factory<CheckInBarcodeDeleteInteractor> {
  @Override
  public CheckInBarcodeDeleteInteractor get() {
    throw null;
  }
}
