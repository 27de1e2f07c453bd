/*
 * Dagger members injector for HistoryCardRepository: injectMembers throws NullPointerException on
 * every call and leaves the passed instance without any field being set.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCardRepository_MembersInjector implements MembersInjector<HistoryCardRepository> {
    @Override
    public void injectMembers(HistoryCardRepository instance) {
        throw new NullPointerException();
    }
}
