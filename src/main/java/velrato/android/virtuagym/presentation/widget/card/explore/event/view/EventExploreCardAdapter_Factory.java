/*
 * Dagger Factory for EventExploreCardAdapter, whose get creates an instance through the
 * no-argument constructor, drops it, then throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EventExploreCardAdapter_Factory implements Factory<EventExploreCardAdapter> {
    @Override
    public EventExploreCardAdapter get() {
        new EventExploreCardAdapter();
        throw null;
    }
}
