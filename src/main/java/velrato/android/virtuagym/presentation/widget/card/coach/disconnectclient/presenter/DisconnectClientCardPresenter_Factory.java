/*
 * Dagger Factory for DisconnectClientCardPresenter; get() calls the presenter's no-argument
 * constructor and takes no providers.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DisconnectClientCardPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new DisconnectClientCardPresenter();
    throw null;
  }
}
