/*
 * Dagger Factory for EventExploreCardPresenter, whose get creates an instance through the
 * no-argument constructor, drops it, then throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EventExploreCardPresenter_Factory implements Factory<EventExploreCardPresenter> {
    @Override
    public EventExploreCardPresenter get() {
        new EventExploreCardPresenter();
        throw null;
    }
}
