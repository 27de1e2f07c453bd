/*
 * Dagger MembersInjector whose injectMembers narrows its plain Object argument to
 * ConnectDisconnectWithCoachCardPresenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConnectDisconnectWithCoachCardPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing any type other than this presenter throws ClassCastException here; a null argument
    // passes the cast.
    ConnectDisconnectWithCoachCardPresenter presenter = (ConnectDisconnectWithCoachCardPresenter) instance;
    throw null;
  }
}
