/*
 * Dagger members injector for HistoryCardModel: injectMembers throws NullPointerException on every
 * call and sets no fields on the given instance.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCardModel_MembersInjector implements MembersInjector<HistoryCardModel> {
    @Override
    public void injectMembers(HistoryCardModel instance) {
        throw new NullPointerException();
    }
}
