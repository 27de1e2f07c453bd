/*
 * Dagger members injector for the ClientInfoCard view. Through the raw MembersInjector type, it
 * takes its target as Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientInfoCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a ClientInfoCard fails this cast with ClassCastException.
    ClientInfoCard card = (ClientInfoCard) instance;
    throw null;
  }
}
