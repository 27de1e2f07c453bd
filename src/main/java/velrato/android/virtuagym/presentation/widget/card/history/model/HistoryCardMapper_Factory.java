/*
 * Dagger factory that supplies HistoryCardMapper. Every get call returns a new mapper from the
 * no-argument constructor, and none is reused between calls.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCardMapper_Factory implements Factory<HistoryCardMapper> {
    @Override
    public HistoryCardMapper get() {
        return new HistoryCardMapper();
    }

    // Has no members, and get above does not use it, so no shared mapper is kept.
    public static final class InstanceHolder {
    }
}
