/*
 * Dagger Factory for EventExploreItemInteractor, whose get creates nothing and throws a
 * NullPointerException, so no interactor is returned.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EventExploreItemInteractor_Factory implements Factory<EventExploreItemInteractor> {
    @Override
    public EventExploreItemInteractor get() {
        throw null;
    }
}
