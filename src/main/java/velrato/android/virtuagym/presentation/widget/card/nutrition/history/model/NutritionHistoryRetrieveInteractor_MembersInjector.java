/*
 * Dagger members injector for NutritionHistoryRetrieveInteractor: injectMembers throws
 * NullPointerException on every call and sets no fields on the given interactor, whatever its
 * state.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NutritionHistoryRetrieveInteractor_MembersInjector implements MembersInjector<NutritionHistoryRetrieveInteractor> {
    @Override
    public void injectMembers(NutritionHistoryRetrieveInteractor instance) {
        throw new NullPointerException();
    }
}
