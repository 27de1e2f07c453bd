/*
 * Dagger MembersInjector for CheckInBarcodesActivity; each call to injectMembers leaves the
 * activity untouched and throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckInBarcodesActivity_MembersInjector implements MembersInjector<CheckInBarcodesActivity> {
  @Override
  public void injectMembers(CheckInBarcodesActivity instance) {
    throw null;
  }
}
