/*
 * Dagger factory for NutritionHistoryCardPresenter. Its get method constructs a presenter with the
 * no-argument constructor and then throws.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NutritionHistoryCardPresenter_Factory implements Factory<NutritionHistoryCardPresenter> {
    @Override
    public NutritionHistoryCardPresenter get() {
        // The new presenter is discarded and never returned, so only its constructor's side
        // effects happen before the throw.
        new NutritionHistoryCardPresenter();
        throw new NullPointerException();
    }
}
