/*
 * Dagger factory for HistoryCardRepository: get throws NullPointerException on every call and
 * never constructs or returns a repository.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCardRepository_Factory implements Factory<HistoryCardRepository> {
    @Override
    public HistoryCardRepository get() {
        throw new NullPointerException();
    }
}
