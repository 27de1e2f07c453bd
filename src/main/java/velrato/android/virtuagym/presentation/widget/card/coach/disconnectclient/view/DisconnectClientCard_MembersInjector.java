/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to the
 * DisconnectClientCard view.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DisconnectClientCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail here with ClassCastException; null passes.
    DisconnectClientCard card = (DisconnectClientCard) instance;
    throw null;
  }
}
