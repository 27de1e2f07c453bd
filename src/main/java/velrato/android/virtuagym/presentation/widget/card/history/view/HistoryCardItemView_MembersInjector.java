/*
 * Dagger members injector for HistoryCardItemView: injectMembers throws NullPointerException on
 * every call and neither reads nor changes the given view.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCardItemView_MembersInjector implements MembersInjector<HistoryCardItemView> {
    @Override
    public void injectMembers(HistoryCardItemView instance) {
        throw new NullPointerException();
    }
}
