/*
 * Dagger members injector for HistoryCard: injectMembers throws NullPointerException on every
 * call, so no field of the given card is set.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCard_MembersInjector implements MembersInjector<HistoryCard> {
    @Override
    public void injectMembers(HistoryCard instance) {
        throw new NullPointerException();
    }
}
