/*
 * Dagger MembersInjector for EventExploreItemInteractor, whose injectMembers sets no fields on the
 * given interactor and ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EventExploreItemInteractor_MembersInjector implements MembersInjector<EventExploreItemInteractor> {
    @Override
    public void injectMembers(EventExploreItemInteractor instance) {
        throw null;
    }
}
