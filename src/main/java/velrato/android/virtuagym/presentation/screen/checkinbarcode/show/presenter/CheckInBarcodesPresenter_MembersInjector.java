/*
 * Dagger MembersInjector for CheckInBarcodesPresenter; injectMembers assigns nothing on the given
 * presenter and always ends with a NullPointerException from throw null.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckInBarcodesPresenter_MembersInjector implements MembersInjector<CheckInBarcodesPresenter> {
  @Override
  public void injectMembers(CheckInBarcodesPresenter instance) {
    throw null;
  }
}
