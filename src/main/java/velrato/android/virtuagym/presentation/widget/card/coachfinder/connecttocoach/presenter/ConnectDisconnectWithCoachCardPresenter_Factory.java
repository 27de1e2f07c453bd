/*
 * Dagger Factory for ConnectDisconnectWithCoachCardPresenter; get() calls the presenter's
 * no-argument constructor and reads no providers.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConnectDisconnectWithCoachCardPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new ConnectDisconnectWithCoachCardPresenter();
    throw null;
  }
}
