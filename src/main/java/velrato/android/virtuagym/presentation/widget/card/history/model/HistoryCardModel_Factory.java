/*
 * Dagger factory for HistoryCardModel: get throws NullPointerException on every call, so it never
 * builds or returns a model.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HistoryCardModel_Factory implements Factory<HistoryCardModel> {
    @Override
    public HistoryCardModel get() {
        throw new NullPointerException();
    }
}
