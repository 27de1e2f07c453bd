/*
 * Dagger MembersInjector for EventExploreCard, whose injectMembers assigns nothing to the given
 * card and throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EventExploreCard_MembersInjector implements MembersInjector<EventExploreCard> {
    @Override
    public void injectMembers(EventExploreCard instance) {
        throw null;
    }
}
