/*
 * Dagger factory that supplies HistoryCardBus. Each get call builds a fresh instance through the
 * no-argument constructor, with nothing cached between calls.
 */
package velrato.android.virtuagym.presentation.widget.card.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCardBus_Factory implements Factory<HistoryCardBus> {
    @Override
    public HistoryCardBus get() {
        return new HistoryCardBus();
    }

    // Declares no members, so it holds no shared instance; get above never refers to it.
    public static final class InstanceHolder {
    }
}
