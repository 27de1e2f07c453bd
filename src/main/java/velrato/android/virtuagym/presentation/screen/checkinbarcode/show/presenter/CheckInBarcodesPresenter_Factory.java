/*
 * Dagger Factory for CheckInBarcodesPresenter; get() builds a presenter, drops it, and then throw
 * null raises a NullPointerException, so it never returns.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CheckInBarcodesPresenter_Factory implements Factory<CheckInBarcodesPresenter> {
  @Override
  public CheckInBarcodesPresenter get() {
    new CheckInBarcodesPresenter();
    throw null;
  }
}
