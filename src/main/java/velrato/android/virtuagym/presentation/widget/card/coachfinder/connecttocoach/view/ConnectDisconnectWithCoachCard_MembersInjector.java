/*
 * Dagger MembersInjector for ConnectDisconnectWithCoachCard, whose injectMembers assigns nothing
 * to the given card and ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConnectDisconnectWithCoachCard_MembersInjector implements MembersInjector<ConnectDisconnectWithCoachCard> {
    @Override
    public void injectMembers(ConnectDisconnectWithCoachCard instance) {
        throw null;
    }
}
