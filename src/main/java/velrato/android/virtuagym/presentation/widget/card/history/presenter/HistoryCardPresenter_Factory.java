/*
 * Dagger factory for HistoryCardPresenter. Its get method runs the no-argument constructor and
 * then throws rather than return a presenter.
 */
package velrato.android.virtuagym.presentation.widget.card.history.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCardPresenter_Factory implements Factory<HistoryCardPresenter> {
    @Override
    public HistoryCardPresenter get() {
        // The result is discarded, so only constructor side effects remain before the throw below.
        new HistoryCardPresenter();
        throw new NullPointerException();
    }
}
