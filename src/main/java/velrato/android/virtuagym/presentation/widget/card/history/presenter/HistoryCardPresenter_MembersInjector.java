/*
 * Dagger members injector for HistoryCardPresenter: injectMembers throws NullPointerException on
 * every call and sets no fields on the instance it receives.
 */
package velrato.android.virtuagym.presentation.widget.card.history.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCardPresenter_MembersInjector implements MembersInjector<HistoryCardPresenter> {
    @Override
    public void injectMembers(HistoryCardPresenter instance) {
        throw new NullPointerException();
    }
}
