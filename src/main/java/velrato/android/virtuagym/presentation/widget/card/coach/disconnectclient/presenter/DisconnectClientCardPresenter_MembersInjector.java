/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to
 * DisconnectClientCardPresenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DisconnectClientCardPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing any other type throws ClassCastException here; a null argument passes the cast.
    DisconnectClientCardPresenter presenter = (DisconnectClientCardPresenter) instance;
    throw null;
  }
}
