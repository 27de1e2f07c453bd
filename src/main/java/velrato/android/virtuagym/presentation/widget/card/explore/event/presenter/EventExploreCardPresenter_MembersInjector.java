/*
 * Dagger MembersInjector for EventExploreCardPresenter, whose injectMembers sets no fields on the
 * given presenter and ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EventExploreCardPresenter_MembersInjector implements MembersInjector<EventExploreCardPresenter> {
    @Override
    public void injectMembers(EventExploreCardPresenter instance) {
        throw null;
    }
}
