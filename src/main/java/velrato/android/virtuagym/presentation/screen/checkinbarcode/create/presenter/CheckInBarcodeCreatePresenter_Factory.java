/*
 * Dagger Factory for CheckInBarcodeCreatePresenter whose get builds a presenter with the
 * no-argument constructor, then throws NullPointerException instead of returning it.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CheckInBarcodeCreatePresenter_Factory implements Factory<CheckInBarcodeCreatePresenter> {
  @Override
  public CheckInBarcodeCreatePresenter get() {
    new CheckInBarcodeCreatePresenter();
    throw null;
  }
}
