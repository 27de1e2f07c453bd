/*
 * Dagger MembersInjector for EventExploreCardAdapter, whose injectMembers sets no fields on the
 * given adapter and ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EventExploreCardAdapter_MembersInjector implements MembersInjector<EventExploreCardAdapter> {
    @Override
    public void injectMembers(EventExploreCardAdapter instance) {
        throw null;
    }
}
