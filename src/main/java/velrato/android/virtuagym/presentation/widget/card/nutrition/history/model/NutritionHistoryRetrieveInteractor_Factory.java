/*
 * Dagger factory for NutritionHistoryRetrieveInteractor: get throws NullPointerException on every
 * call, so callers never receive an interactor from it.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NutritionHistoryRetrieveInteractor_Factory implements Factory<NutritionHistoryRetrieveInteractor> {
    @Override
    public NutritionHistoryRetrieveInteractor get() {
        throw new NullPointerException();
    }
}
