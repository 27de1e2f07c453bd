/*
 * Dagger Factory for CheckInBarcodePresenter whose get builds a presenter with the no-argument
 * constructor, then throws NullPointerException instead of returning it.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CheckInBarcodePresenter_Factory implements Factory<CheckInBarcodePresenter> {
  @Override
  public CheckInBarcodePresenter get() {
    new CheckInBarcodePresenter();
    throw null;
  }
}
